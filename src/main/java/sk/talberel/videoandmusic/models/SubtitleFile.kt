/*
 * Holds one subtitle search result, its fields filled by Gson from the JSON keys named in
 * SerializedName. ITEM_CALLBACK lets a RecyclerView diff treat rows as the same subtitle by id and
 * redraw one only when a field differs.
 */
package sk.talberel.videoandmusic.models

import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.SerializedName

@Keep
data class SubtitleFile(
    @SerializedName("IDSubtitle") val id: Int,
    @SerializedName("SubFileName") val fileName: String,
    @SerializedName("SubSize") val size: Long,
    @SerializedName("SubRating") val rating: Double,
    @SerializedName("ZipDownloadLink") val downloadLink: String,
    @SerializedName("SubFormat") val format: String
) {
    companion object {
        @JvmField
        val ITEM_CALLBACK = object : DiffUtil.ItemCallback<SubtitleFile>() {
            override fun areContentsTheSame(
                oldItem: SubtitleFile,
                newItem: SubtitleFile
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: SubtitleFile,
                newItem: SubtitleFile
            ): Boolean {
                // Matches by id alone, so a changed rating or link updates the row in place.
                return oldItem.id == newItem.id
            }

        }
    }
}
