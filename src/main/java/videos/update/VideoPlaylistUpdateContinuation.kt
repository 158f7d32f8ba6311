/*
 * Writes the given playlist's changes back through the view model's playlist DAO.
 */
package videos.update

import entities.Playlist

class VideoPlaylistUpdateContinuation(
    private val viewModel: VideoPlaylistViewModel,
    private val playlist: Playlist
) {
    suspend fun invoke() {
        viewModel.playlistDao.update(playlist)
    }
}
