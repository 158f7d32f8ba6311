/*
 * Saves a list of videos through the view model's video repository, leaving its state untouched.
 */
package videos.update

import model.VideoItem

class UpdateVideosCoroutine(
    private val viewModel: FilterViewModel,
    private val videos: List<VideoItem>
) {

    suspend fun invokeSuspend() {
        viewModel.videoRepository.addVideos(videos)
    }

}
