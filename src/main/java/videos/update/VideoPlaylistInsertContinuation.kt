/*
 * Inserts a playlist, then publishes to the view model's LiveData a new copy carrying the id the
 * DAO returned.
 */
package videos.update

import entities.Playlist

class VideoPlaylistInsertContinuation(
    private val viewModel: VideoPlaylistViewModel,
    private val playlist: Playlist
) {
    suspend fun invoke() {
        val id = viewModel.playlistDao.insert(playlist)
        viewModel.playlistLiveData.value = Playlist(playlist.name, id)
    }
}
