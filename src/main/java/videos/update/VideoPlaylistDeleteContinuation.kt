/*
 * Deletes the given playlist record through the view model's playlist DAO when invoked.
 */
package videos.update

import entities.Playlist

class VideoPlaylistDeleteContinuation(
    private val viewModel: VideoPlaylistViewModel,
    private val playlist: Playlist
) {
    suspend fun invoke() {
        viewModel.playlistDao.delete(playlist)
    }
}
