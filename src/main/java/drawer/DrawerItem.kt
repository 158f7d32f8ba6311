package drawer

/**
 * A row of the navigation drawer; [viewType] tells DrawerAdapter which row layout it takes
 * (0 a primary row, 1 a divider).
 */
abstract class DrawerItem {
    /**
     * Must stay in step with the row layouts DrawerAdapter picks. A new row kind needs a new
     * value.
     */
    abstract fun viewType(): Int
}

/**
 * A clickable drawer row: [itemId] is the action code MenuActionTask runs. A tint or background
 * of 0 means none (the window background for the row).
 */
class PrimaryDrawerItem(
    val itemId: Int,
    val iconRes: Int,
    val titleRes: Int,
    val iconTint: Int = 0,
    val titleTint: Int = 0,
    val backgroundColor: Int = 0,
    val switchVisible: Boolean = false,
    var switchChecked: Boolean = false
) : DrawerItem() {
    override fun viewType(): Int = 0
}

/** A thin line between groups of drawer rows. */
class DividerDrawerItem : DrawerItem() {
    override fun viewType(): Int = 1
}
