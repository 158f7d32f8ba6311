package drawer

import android.view.View

/**
 * Click on a drawer row ([kind] 0, a primary row): hands the row's action code to the drawer's
 * listener.
 */
class ItemClickListener(
    private val adapter: DrawerAdapter,
    private val kind: Int,
    private val item: PrimaryDrawerItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any other kind ignores the click. Only kind 0 hands on an action code.
        if (kind == 0) {
            adapter.onItemClick(item.itemId)
        }
    }
}
