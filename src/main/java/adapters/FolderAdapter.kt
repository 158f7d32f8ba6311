/*
 * Shows folders with their statistics in a RecyclerView, either as list rows or as grid cells,
 * depending on the view model's display settings. getItemViewType reads displayAsList and returns
 * a layout id. onCreateViewHolder turns that id into a holder over a binding built by hand.
 * onBindViewHolder fills the holder from the FolderWithStats item and attaches a listener that
 * gets this adapter and the item's folder. List diffing uses FolderWithStats.DIFF_CALLBACK.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.FormatUtils
import app.databinding.ItemFolderGridBinding
import app.databinding.ItemHolderBinding
import sk.talberel.videoandmusic.R
import sk.talberel.videoandmusic.models.FolderWithStats
import videos.update.FilterViewModel

class FolderAdapter(private val videoViewModel: FilterViewModel) : ListAdapter<FolderWithStats, RecyclerView.ViewHolder>(FolderWithStats.DIFF_CALLBACK) {

    /** The model the row listeners send the taps to. */
    @JvmField val viewModel: FilterViewModel = videoViewModel

    inner class FolderListViewHolder(val binding: ItemHolderBinding) : RecyclerView.ViewHolder(binding.root)
    inner class FolderGridViewHolder(val binding: ItemFolderGridBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * The holder's class decides the branch, so the fields filled depend on which layout
     * onCreateViewHolder inflated, not on the item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FolderListViewHolder -> {
                val item = getItem(position)

                holder.binding.apply {
                    nameText.text = item.folder.name
                    statisticsText.text = item.getStatistics(root.context.resources)
                    // Only the list layout has a size field, so the grid branch shows the name and
                    // statistics only.
                    sizeText.text = FormatUtils.formatSize(true, item.size)

                    // A new listener is set on every bind, so a recycled row always sends the
                    // folder it currently shows, not the one it showed before.
                    root.setOnClickListener(
                        FolderSelectListener(this@FolderAdapter, item.folder)
                    )
                }
            }

            is FolderGridViewHolder -> {
                val item = getItem(position)

                holder.binding.apply {
                    titleText.text = item.folder.name
                    countText.text = item.getStatistics(root.context.resources)

                    // Grid cells get FolderClickListener, while list rows get
                    // FolderSelectListener.
                    root.setOnClickListener(
                        FolderClickListener(this@FolderAdapter, item.folder)
                    )
                }
            }
        }

    }

    /**
     * viewType is the layout id from getItemViewType. Any id other than item_folder falls through
     * to the grid layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_folder -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_folder, parent, false)
                // The binding is assembled with findViewById. If the inflated root is not a
                // LinearLayout, the cast throws. If a child id is missing, a NullPointerException
                // names that resource.
                val childBinding = ItemHolderBinding(view as LinearLayout,
                    view.findViewById(R.id.name) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                        R.id.name)}"),
                    view.findViewById(R.id.size) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                        R.id.size)}"),
                    view.findViewById(R.id.statistics) ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(
                        R.id.statistics)}"))
                FolderListViewHolder(childBinding)
            }

            else -> {

                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_folder_grid, parent, false)
                val childBinding = ItemFolderGridBinding(
                    view as LinearLayout,
                    view.findViewById(R.id.name)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                view.resources.getResourceName(
                                    R.id.name
                                )
                            }"
                        ),
                    view.findViewById(R.id.statistics)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ${
                                view.resources.getResourceName(
                                    R.id.statistics
                                )
                            }"
                        )
                )

                FolderGridViewHolder(childBinding)
            }
        }
    }

    /**
     * The setting is read on each call. Holders that already exist keep their old type until the
     * adapter is told that its items changed.
     */
    override fun getItemViewType(position: Int): Int =
        if (videoViewModel.getDisplaySettings().displayAsList) {
            R.layout.item_folder
        } else {
            R.layout.item_folder_grid
        }
}
