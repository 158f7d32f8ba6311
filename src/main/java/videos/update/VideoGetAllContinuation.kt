package videos.update

import androidx.lifecycle.LiveDataScope
import model.VideoItem
import videos.update.FilterViewModel as VideoViewModel

class VideoGetAllContinuation(
    private val viewModel: VideoViewModel,
    private val liveDataScope: LiveDataScope<List<VideoItem>>
) {
    suspend fun invoke() {
        // The query comes from displayOptions, so the result follows the current display settings.
        val query = viewModel.displayOptions.getVideoQuery()
        val videos = viewModel.repository.videoDao.getAll(query)
        liveDataScope.emit(videos)
    }
}
