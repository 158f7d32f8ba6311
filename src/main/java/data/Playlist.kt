package data

/**
 * A row of the video_playlist table.
 */
data class Playlist(
    @JvmField val name: String,
    @JvmField val id: Long = 0
) {
    /** How many videos the playlist holds; set from its PlaylistWithVideos, not stored. */
    @JvmField var itemCount: Int = 0
}
