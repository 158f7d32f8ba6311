package data

/**
 * A row of the video_playlist table.
 */
data class Playlist(
    @JvmField val name: String,
    @JvmField val id: Long = 0
)
