/*
 * Builds the folder listing for one source and emits it once to a LiveData scope. Each stored
 * folder matching the options' folder query gets its folder count, its video count and, only when
 * needed, its total video size. The folders are then sorted by the options, and the source's
 * videos are loaded and sent in the same state.
 */
package videos.update

import androidx.lifecycle.LiveDataScope
import sk.talberel.videoandmusic.models.DisplayOptions
import sk.talberel.videoandmusic.models.FolderWithStats

class FoldersAndVideosCoroutine(
    private val viewModel: FilterViewModel,
    private val options: DisplayOptions,
    private val sourceName: String
) {

    suspend fun invokeSuspend(scope: LiveDataScope<FilterViewModel.FoldersState>) {
        val folderRepository = viewModel.folderRepository
        val videoRepository = viewModel.videoRepository
        val folderQuery = options.getFolderQuery(sourceName)
        val storedFolders = folderRepository.getFolders(folderQuery)
        // Stats are looked up by the path sourceName/name. For example, source "Movies" and folder
        // "Kids" give "Movies/Kids".
        val folders = storedFolders.map { folder ->
            val folderPath = "$sourceName/${folder.name}"
            // The total size is only looked up for sort mode 3 or list display
            val folderSize = if (options.sort == DisplayOptions.SORT_SIZE || options.displayAsList)
                // When neither case holds, the per-folder size query is skipped and the folder
                // carries size 0.
                videoRepository.getTotalSize(folderPath) else 0L
            val folderCount = folderRepository.getCount(folderPath)
            val videoCount = videoRepository.getCount(folderPath)
            FolderWithStats(
                folder,
                folderCount,
                videoCount,
                folderSize
            )
        }
        // Sorting runs only after every folder has its stats, so any order based on stats sees the
        // final values.
        val sortedFolders = options.sortFolders(folders)
        val query = options.getVideoQuery(sourceName)
        val videos = videoRepository.getVideos(query)
        // A single emission carries both lists, so observers receive folders and videos together.
        scope.emit(FilterViewModel.FoldersState(sortedFolders, videos))
    }
}
