package sk.talberel.videoandmusic.models

import android.content.res.Resources
import androidx.recyclerview.widget.DiffUtil
import model.Folder
import sk.talberel.videoandmusic.R

/**
 * A folder row of the lists: the folder, how many folders and videos it holds directly, and the
 * total size of the videos under it.
 */
data class FolderWithStats(
    @JvmField val folder: Folder,
    @JvmField val folderCount: Int,
    @JvmField val videoCount: Int,
    @JvmField val size: Long
) {
    /** "2 folders, 5 videos", or only the videos when it holds no folder. */
    fun getStatistics(resources: Resources): String =
        if (folderCount > 0) resources.getString(R.string.folder_statistics, folderCount, videoCount)
        else resources.getString(R.string.folder_statistics_videos, videoCount)

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FolderWithStats>() {
            // Rows match by folder id, so a changed count or size updates the same row in place.
            override fun areItemsTheSame(oldItem: FolderWithStats, newItem: FolderWithStats) =
                oldItem.folder.id == newItem.folder.id

            // Compares the folder and all three figures, so any change redraws the row.
            override fun areContentsTheSame(oldItem: FolderWithStats, newItem: FolderWithStats) =
                oldItem == newItem
        }
    }
}
