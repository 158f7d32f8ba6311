/*
 * Removes a single video's link from one playlist, matched by both the playlist id and the video
 * id.
 */
package videos.update

class VideoPlaylistDeleteVideoContinuation(
    private val viewModel: VideoPlaylistViewModel,
    private val playlistId: Long,
    private val videoId: Long
) {
    suspend fun invoke() {
        viewModel.playlistVideoDao.deleteVideo(playlistId, videoId)
    }
}
