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

    val mediaStoreId: Long get() = videoId
    val folderPath: String get() = path
    val fileName: String get() = name
    val length: Long get() = duration
    val vhs: String get() = subtitlesPath
}
