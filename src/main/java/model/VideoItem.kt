package model

/**
 * A row of the video table. videoId is the MediaStore id (0 for a file found by the storage
 * scan), path the folder that holds the file, name the file name, duration in milliseconds and
 * date in seconds.
 */
data class VideoItem(
    @JvmField val id: Long = 0,
    @JvmField val videoId: Long = 0,
    @JvmField val path: String,
    @JvmField val name: String,
    @JvmField val size: Long,
    @JvmField val date: Long,
    @JvmField val duration: Long,
    @JvmField val subtitlesPath: String = ""
) {
    /**
     * The names the library sync uses for the same columns.
     */
    constructor(
        id: Long = 0,
        mediaStoreId: Long = 0,
        folderPath: String,
        fileName: String,
        size: Long,
        date: Long,
        length: Long
    ) : this(id, mediaStoreId, folderPath, fileName, size, date, length, "")

    /**
     * Aliases for the secondary constructor's names. They read the same fields.
     */
    val mediaStoreId: Long get() = videoId
    val folderPath: String get() = path
    val fileName: String get() = name
    val length: Long get() = duration

    /** The video file itself, which Glide loads a frame of for the thumbnail. */
    fun thumbnail(): String = java.io.File(path, name).path

    /** The duration as m:ss, or h:mm:ss from an hour up. */
    fun durationText(): String {
        // Leftover milliseconds are dropped: 3,725,400 ms is 3725 s, shown as "1:02:05", and
        // 59,999 ms shows as "0:59".
        val seconds = duration / 1000
        return if (seconds >= 3600) String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        else String.format("%d:%02d", seconds / 60, seconds % 60)
    }

    /** The video file's full path (the folder and the file name). */
    fun path(): String = java.io.File(path, name).path

    /**
     * The downloaded subtitle file attached to the video, or null when it has none. The row keeps
     * the file's name under the app's files/subtitles folder (or a full path).
     */
    fun getSubtitleFile(): java.io.File? {
        // An empty value means no subtitles. A relative one resolves under filesDir/subtitles, so
        // "a.srt" becomes subtitles/a.srt there.
        if (subtitlesPath.isEmpty()) return null
        val file = java.io.File(subtitlesPath)
        return if (file.isAbsolute) file
        else java.io.File(java.io.File(sk.talberel.videoandmusic.App.instance.filesDir, "subtitles"), subtitlesPath)
    }

    /**
     * The video's content URI: its MediaStore row, or the file itself for a video found only by
     * the storage scan.
     */
    val uri: String
        get() = if (videoId > 0)
            android.content.ContentUris.withAppendedId(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId).toString()
        else android.net.Uri.fromFile(java.io.File(path, name)).toString()

    /** The same URI, under the name the rename code uses. */
    val contentUri: String get() = uri

    /** The artist the file's metadata names, or "" when it names none or cannot be read. */
    fun getArtist(): String {
        val retriever = android.media.MediaMetadataRetriever()
        return try {
            // Any failure to open or read the file gives "" instead of throwing.
            retriever.setDataSource(path())
            retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_ARTIST) ?: ""
        } catch (e: Exception) {
            ""
        } finally {
            // Frees the retriever whether or not the read succeeded.
            retriever.release()
        }
    }

    /** The same row with this subtitle file attached (see [getSubtitleFile]). */
    fun withSubtitles(subtitles: String): VideoItem = copy(subtitlesPath = subtitles)

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : androidx.recyclerview.widget.DiffUtil.ItemCallback<VideoItem>() {
            // The same id is the same row, even when the file's name or folder changed.
            override fun areItemsTheSame(oldItem: VideoItem, newItem: VideoItem) = oldItem.id == newItem.id

            // Compares every field, so attaching subtitles also redraws the row.
            override fun areContentsTheSame(oldItem: VideoItem, newItem: VideoItem) = oldItem == newItem
        }
    }
}
