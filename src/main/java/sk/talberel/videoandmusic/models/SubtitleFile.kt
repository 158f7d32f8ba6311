package sk.talberel.videoandmusic.models

import androidx.annotation.Keep
import androidx.recyclerview.widget.p

@Keep
data class SubtitleFile(
    @ta.b_2("IDSubtitle") val id: Int,
    @ta.b_2("SubFileName") val fileName: String,
    @ta.b_2("SubSize") val size: Long,
    @ta.b_2("SubRating") val rating: Double,
    @ta.b_2("ZipDownloadLink") val downloadLink: String,
    @ta.b_2("SubFormat") val format: String
) {
    companion object {
        val ITEM_CALLBACK = object : p.e_2<SubtitleFile>() {
            override fun a(
                oldItem: SubtitleFile,
                newItem: SubtitleFile
            ): Boolean {
                return oldItem == newItem
            }

            // Items count as the same when their ids match. The method above compares full
            // contents with data-class equality.
            override fun b(
                oldItem: SubtitleFile,
                newItem: SubtitleFile
            ): Boolean {
                return oldItem.id == newItem.id
            }

        }
    }
}
