/*
 * Saves a single video through the view model's video repository, then sets the view model's
 * current state again.
 */
package videos.update

import model.VideoItem

class UpdateVideoCoroutine(
    private val viewModel: FilterViewModel,
    private val video: VideoItem
) {

    suspend fun invokeSuspend() {
        viewModel.videoRepository.addVideos(listOf(video))
        viewModel.setState(
            viewModel.getState()
        )
    }
}
