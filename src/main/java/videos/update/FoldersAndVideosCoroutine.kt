package videos.update

import androidx.lifecycle.LiveDataScope
import sk.talberel.videoandmusic.models.DisplayOptions
import sk.talberel.videoandmusic.models.FolderWithStats as Folder
import videos.update.FilterViewModel as VideoViewModel

/**
 * Loads the folders and videos under one source and emits them together as a single FoldersState.
 */
class FoldersAndVideosCoroutine(
    private val viewModel: VideoViewModel,
    private val options: DisplayOptions,
    private val sourceName: String
) {

    suspend fun invokeSuspend(scope: LiveDataScope<VideoViewModel.FoldersState>) {
        val folderRepository = viewModel.folderRepository
        val videoRepository = viewModel.videoRepository
        val folderQuery = options.getFolderQuery(sourceName)
        val folderStrings = folderRepository.getFolders(folderQuery)
        // Each folder gets its path under sourceName, its folder and video counts and, when
        // needed, its total size.
        val folders = folderStrings.map { folderName ->
            val folderPath = "$sourceName/${folderName.name}"
            // The total size is only looked up for sort mode 3 or list display
            val folderSize = if (options.sort == 3 || options.displayAsList)
                videoRepository.getTotalSize(folderPath) else 0L
            // Both counts are looked up by the full path, so a folder name alone would match the
            // wrong level.
            val roomFolder = folderRepository.getCount(folderPath)
            val roomVideo = videoRepository.getCount(folderPath)
            Folder(
                folderName,
                roomFolder,
                roomVideo,
                folderSize
            )
        }
        // Sorting runs only after every size is known, since sort mode 3 may depend on it.
        val sortedFolders = options.sortFolders(folders)
        val query = options.getVideoQuery(sourceName)
        val videos = videoRepository.getVideos(query)
        // Emits once, after both queries finish.
        scope.emit(VideoViewModel.FoldersState(sortedFolders, videos))
    }
}
