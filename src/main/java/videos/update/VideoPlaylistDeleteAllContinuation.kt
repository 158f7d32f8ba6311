/*
 * Removes all video links of one playlist through the playlist-video DAO.
 */
package videos.update

class VideoPlaylistDeleteAllContinuation(
    private val viewModel: VideoPlaylistViewModel,
    private val playlistId: Long
) {
    suspend fun invoke() {
        viewModel.playlistVideoDao.deleteByPlaylist(playlistId)
    }
}
