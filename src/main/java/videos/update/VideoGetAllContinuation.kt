/*
 * Builds a query from the view model's display options as they are at invoke time, loads the
 * matching videos through the repository's video DAO, and emits that list to the LiveData scope.
 */
package videos.update

import androidx.lifecycle.LiveDataScope
import model.VideoItem

class VideoGetAllContinuation(
    private val viewModel: FilterViewModel,
    private val liveDataScope: LiveDataScope<List<VideoItem>>
) {
    suspend fun invoke() {
        val query = viewModel.displayOptions.getVideoQuery()
        val videos = viewModel.repository.videoDao.getAll(query)
        liveDataScope.emit(videos)
    }
}
