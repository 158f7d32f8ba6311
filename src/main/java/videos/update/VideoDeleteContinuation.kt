package videos.update

import model.VideoItem
import videos.update.FilterViewModel as VideoViewModel

class VideoDeleteContinuation(
    private val viewModel: VideoViewModel,
    private val video: VideoItem
) {
    suspend fun invoke() {
        // Wraps the single video in a list to reuse the bulk delete.
        viewModel.repository.deleteVideos(listOf(video))
        // Reloads with the current display options so the removed video drops out.
        viewModel.refresh(viewModel.displayOptions)
    }
}
