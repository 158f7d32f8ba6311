package mappers

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import kotlinx.coroutines.Dispatchers
import model.VideoItem
import sk.talberel.videoandmusic.models.DisplayOptions
import videos.update.FilterViewModel
import videos.update.FoldersAndVideosCoroutine
import videos.update.VideoGetAllContinuation

/**
 * Turns display options into the folders and videos to show, read from the database. Showing
 * folders, the lists hold the folders and videos of the folder the user has opened (the root at
 * first); showing files, or while searching, they hold every matching video and no folder.
 */
class FoldersStateMapper(private val viewModel: FilterViewModel) :
    (DisplayOptions) -> LiveData<FilterViewModel.FoldersState> {

    override fun invoke(options: DisplayOptions): LiveData<FilterViewModel.FoldersState> =
        if (options.displayFolders && options.searchQuery.isEmpty()) {
            // The path is read once per options value. Opening another folder reloads only when
            // new options arrive.
            val path = viewModel.currentPath()
            liveData(Dispatchers.IO) { FoldersAndVideosCoroutine(viewModel, options, path).invokeSuspend(this) }
        } else {
            // A non-empty query always gives a flat list of matching videos with no folders, even
            // in folder display.
            liveData<List<VideoItem>>(Dispatchers.IO) { VideoGetAllContinuation(viewModel, this).invoke() }
                .map { FilterViewModel.FoldersState(emptyList(), it) }
        }
}
