package drawer

import android.view.View
import android.widget.CompoundButton

/**
 * Click on the switch of a drawer row: keeps the row's checked state and runs the row's action
 * like a click on the row itself.
 */
class ItemSwitchClickListener(
    private val adapter: DrawerAdapter,
    private val item: PrimaryDrawerItem
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only a CompoundButton updates switchChecked, and it does so before the action runs.
        if (view is CompoundButton) {
            item.switchChecked = view.isChecked
        }
        adapter.onItemClick(item.itemId)
    }
}
