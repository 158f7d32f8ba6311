package videos.update

import model.VideoItem
import videos.update.FilterViewModel as VideoViewModel

class UpdateVideosCoroutine(
    private val viewModel: VideoViewModel,
    private val videos: List<VideoItem>
) {

    suspend fun invokeSuspend() {
        // Only stores the videos; no state is emitted.
        viewModel.videoRepository.addVideos(videos)
    }

}
