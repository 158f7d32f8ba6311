/*
 * Builds the navigation drawer list. setUpRecyclerView attaches a DrawerAdapter to the drawer's
 * RecyclerView and routes its clicks to whatever listener setListener last stored. updateItems
 * hands that adapter a freshly built row list. setUpRecyclerView must run before updateItems,
 * because updateItems does nothing while the adapter is still null.
 */
package drawer

import android.app.Activity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import sk.talberel.videoandmusic.App
import sk.talberel.videoandmusic.R

/**
 * Fills the navigation drawer of [activity] (the RecyclerView R.id.drawer_recycler_view of
 * activity_main). Each primary row carries the action code that MenuActionTask runs; the
 * remove-ads row is shown only while ads are not removed.
 */
class DrawerBuilder(private val activity: Activity) {

    /** Gets the action code of the clicked drawer row. */
    interface DrawerItemListener {
        fun onItemClick(itemId: Int)
    }

    /**
     * Read at click time rather than at setup, so setListener may come before or after
     * setUpRecyclerView; a click while no listener is set is dropped.
     */
    private var listener: DrawerItemListener? = null
    private var adapter: DrawerAdapter? = null

    fun setListener(listener: DrawerItemListener) {
        this.listener = listener
    }

    fun setUpRecyclerView() {
        val recyclerView = ActivityCompat.requireViewById<RecyclerView>(activity, R.id.drawer_recycler_view)
        val drawerAdapter = DrawerAdapter(object : DrawerItemListener {
            override fun onItemClick(itemId: Int) {
                listener?.onItemClick(itemId)
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = drawerAdapter
        // Kept so that updateItems can reach the same adapter later.
        adapter = drawerAdapter
    }

    /** Rebuilds the rows, e.g. after the ads-removed state changed. */
    fun updateItems() {
        adapter?.setItems(buildItems())
    }

    /**
     * The list order is the display order: the two dividers split the settings rows, the tool rows
     * and the app rows.
     */
    private fun buildItems(): List<DrawerItem> {
        val items = ArrayList<DrawerItem>()
        items.add(PrimaryDrawerItem(ACTION_LANGUAGE, R.drawable.ic_drawer_language, R.string.app_language))
        items.add(PrimaryDrawerItem(ACTION_CUSTOMIZATION, R.drawable.ic_drawer_customization, R.string.customization))
        items.add(PrimaryDrawerItem(ACTION_SECURITY, R.drawable.ic_drawer_security, R.string.drawer_security))
        items.add(DividerDrawerItem())
        items.add(PrimaryDrawerItem(ACTION_NETWORK_STREAM, R.drawable.ic_drawer_network_stream, R.string.drawer_network_stream))
        items.add(PrimaryDrawerItem(ACTION_FILE_TRANSFER, R.drawable.ic_drawer_file_transfer, R.string.drawer_file_transfer))
        items.add(PrimaryDrawerItem(ACTION_EQUALIZER, R.drawable.ic_drawer_equalizer, R.string.drawer_equalizer))
        items.add(DividerDrawerItem())
        // adsRemoved is read again on each rebuild, so calling updateItems after the purchase
        // state changes drops or restores this row.
        if (!App.Helpers.adsRemoved()) {
            items.add(PrimaryDrawerItem(ACTION_REMOVE_ADS, R.drawable.ic_drawer_remove_ads, R.string.drawer_remove_ads))
        }
        items.add(PrimaryDrawerItem(ACTION_HELP, R.drawable.ic_drawer_help, R.string.help))
        items.add(PrimaryDrawerItem(ACTION_INVITE, R.drawable.ic_drawer_invite, R.string.drawer_invite))
        items.add(PrimaryDrawerItem(ACTION_RATE, R.drawable.ic_drawer_rate, R.string.drawer_rate))
        items.add(PrimaryDrawerItem(ACTION_MORE_APPS, R.drawable.ic_drawer_more_apps, R.string.drawer_more_apps))
        return items
    }

    companion object {
        // The action codes of MenuActionTask.
        const val ACTION_LANGUAGE = 0
        const val ACTION_CUSTOMIZATION = 1
        const val ACTION_SECURITY = 2
        const val ACTION_NETWORK_STREAM = 3
        const val ACTION_FILE_TRANSFER = 5
        const val ACTION_EQUALIZER = 6
        const val ACTION_REMOVE_ADS = 8
        const val ACTION_HELP = 9
        const val ACTION_INVITE = 10
        const val ACTION_RATE = 11
        const val ACTION_MORE_APPS = 12
    }
}
