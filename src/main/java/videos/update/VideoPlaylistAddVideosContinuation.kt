/*
 * Stores one playlist-video link row per given video id, all under a single playlist id.
 */
package videos.update

import entities.VideoPlaylistVideo

class VideoPlaylistAddVideosContinuation(
    private val viewModel: VideoPlaylistViewModel,
    private val playlistId: Long,
    private val videoIds: List<Long>
) {
    suspend fun invoke() {
        // Replaces the playlist's current videos with the given ones
        viewModel.playlistVideoDao.deleteByPlaylist(playlistId)
        // Runs only after the delete above, so an empty id list inserts nothing and leaves the
        // playlist with no videos.
        viewModel.playlistVideoDao.insert(
            *videoIds.map { vid -> VideoPlaylistVideo(playlistId, vid) }.toTypedArray()
        )
    }
}
