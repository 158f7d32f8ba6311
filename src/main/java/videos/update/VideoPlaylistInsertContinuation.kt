package videos.update

import data.Playlist

class VideoPlaylistInsertContinuation(
    private val viewModel: VideoPlaylistViewModel,
    private val playlist: Playlist
) {
    suspend fun invoke() {
        // The returned id is taken as the new row's key.
        val id = viewModel.playlistDao.insert(playlist)
        // Republishes the playlist with the id returned by the insert, not the incoming one.
        // postValue, because this runs on the IO dispatcher.
        viewModel.playlistLiveData.postValue(Playlist(playlist.name, id))
    }
}
