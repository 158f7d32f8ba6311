/*
 * Shows a mixed list of videos and ad objects, typed as Any, in list or grid form. getItemViewType
 * picks a layout id from displayAsList and the item's class. onCreateViewHolder maps that id to a
 * holder, and onBindViewHolder fills the holder and sets its listeners. submitItems is the entry
 * point for new data, and it drops every non-video row when App.isAdFree() is true. Diffing
 * matches videos by id only, so rows that are not videos never match across updates.
 */
package adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemVideoBinding
import app.databinding.ItemVideoGridBinding
import com.google.android.gms.ads.nativead.NativeAd
import sk.talberel.videoandmusic.R
import model.VideoItem as Video
import ads.ItemModel
import videos.update.FilterViewModel
import sk.talberel.videoandmusic.App

class VideoAdapter(private val videoViewModel: FilterViewModel) :
    ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    /** The model the row listeners send the taps to. */
    @JvmField val viewModel: FilterViewModel = videoViewModel

    companion object {
        private val diffCallback = VideoDiffCallback()
    }

    /**
     * Any pair that includes a non-Video item is reported as different, so ad rows are always
     * removed and inserted again instead of being updated in place.
     */
    class VideoDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is Video && newItem is Video) {
                oldItem.id == newItem.id
            } else {
                false
            }
        }

        /**
         * Contents are compared with VideoItem's own equality.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return if (oldItem is Video && newItem is Video) {
                oldItem == newItem
            } else {
                false
            }
        }

        /**
         * The payload is a fixed marker. Because the payload-taking onBindViewHolder is not
         * overridden, a changed row still goes through the full bind below.
         */
        override fun getChangePayload(oldItem: Any, newItem: Any): Any {
            return "payload_changed"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_video -> {
                val binding = ItemVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                VideoViewHolder(binding)
            }
            // All three ad layouts are inflated through one generic data-binding call, because
            // viewType is itself the layout resource id.
            R.layout.item_native_ad, R.layout.item_native_ad_grid, R.layout.item_native_ad_full_width -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
                NativeAdViewHolder(binding)
            }
            else -> {
                val binding = ItemVideoGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GridVideoViewHolder(binding)
            }
        }
    }

    /**
     * In list mode, a non-video item at position 0 to 3 gets the full-width ad layout, and one at
     * position 5 gets item_native_ad. In grid mode, every non-video item gets item_native_ad_grid.
     * The else branches catch any class that is not a Video, not only ads.
     */
    override fun getItemViewType(position: Int): Int {
        return if (videoViewModel.getDisplaySettings().displayAsList) {
            when (getItem(position)) {
                is Video -> R.layout.item_video
                else -> if (position <= 3)  R.layout.item_native_ad_full_width else  R.layout.item_native_ad
            }
        } else {
            when (getItem(position)) {
                is Video -> R.layout.item_video_grid
                else -> R.layout.item_native_ad_grid
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is VideoViewHolder -> {
                // The cast holds because getItemViewType gives this holder's layout only to Video
                // items.
                val item = getItem(position) as Video
                holder.binding.apply {
                    setVideo(item)
                    // The holder is passed along with the item, so the listener has this row's
                    // holder as well as the video.
                    actionButton.setOnClickListener(VideoAddFromItemListener(this@VideoAdapter, item , holder))
                    root.setOnClickListener(VideoActionListener(this@VideoAdapter, item))
                }
            }
            is GridVideoViewHolder -> {
                val item = getItem(position) as Video
                holder.binding.apply {
                    setVideo(item)
                    actionButton.setOnClickListener(VideoAddFromGroupListener(this@VideoAdapter, item , holder))
                    root.setOnClickListener(SwitchableClickListener(this@VideoAdapter, item, 0))
                }
            }
            is NativeAdViewHolder -> {
                // Only NativeAd items are bound. Other non-video items are left as they are.
                val item = getItem(position)
                if (item is NativeAd) {
                    val itemModel = ItemModel(item)
                    // The ad is wrapped in ItemModel and handed to the layout's binding as a
                    // variable.
                    holder.binding.setVariable(5, itemModel)

                    // The media view is only made visible when the ad has media content; it is not
                    // shown otherwise, so a recycled holder does not keep the previous ad's media.
                    holder.mediaView?.visibility = View.GONE
                    item.mediaContent?.let { mediaContent ->
                        holder.mediaView?.apply {
                            visibility = View.VISIBLE
                            setMediaContent(mediaContent)
                        }
                    }
                    // The ad is attached to the ad view after the model and the media view are set
                    // for this item.
                    holder.adView.setNativeAd(item)
                }

            }
        }
    }


    inner class VideoViewHolder(@JvmField val binding: ItemVideoBinding) : RecyclerView.ViewHolder(binding.root)


    inner class GridVideoViewHolder(@JvmField val binding: ItemVideoGridBinding) : RecyclerView.ViewHolder(binding.root)


    /** The rows shown: videos and ad items. */
    val items: List<Any> get() = currentList

    /** Shows [items] again; once ads are removed, the ad rows are left out. */
    fun submitItems(items: List<Any>) {
        // In ad-free mode, non-video rows are filtered out before submission. For example,
        // [video1, ad, video2] becomes [video1, video2], so items then holds only videos.
        submitList(if (App.isAdFree()) items.filter { it is Video } else items)
    }
}
