package entity

/**
 * A row of the transfer_history table: one file sent (isSent) or received over Wi-Fi Direct.
 */
data class HistoryItem(
    val id: Long = 0,
    val uri: String,
    val name: String,
    val size: Long,
    val mimeType: String,
    val extension: String,
    val isSent: Boolean,
    val duration: Long,
    val date: Long
)
