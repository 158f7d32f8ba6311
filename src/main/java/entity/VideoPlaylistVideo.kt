package entity

/**
 * A row of the video_playlist_video table: links the video row videoId to the playlist
 * videoPlaylistId.
 */
data class VideoPlaylistVideo(
    val id: Long = 0,
    val videoPlaylistId: Long,
    val videoId: Long
) {
    /**
     * Lets Java callers get the default id 0 without passing it.
     */
    constructor(videoPlaylistId: Long, videoId: Long) : this(0, videoPlaylistId, videoId)
}
