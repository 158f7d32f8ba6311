/*
 * Deletes one video through the repository, then refreshes the view model with its current display
 * options once the delete has returned.
 */
package videos.update

import model.VideoItem

class VideoDeleteContinuation(
    private val viewModel: FilterViewModel,
    private val video: VideoItem
) {
    suspend fun invoke() {
        viewModel.repository.deleteVideos(listOf(video))
        viewModel.refresh(viewModel.displayOptions)
    }
}
