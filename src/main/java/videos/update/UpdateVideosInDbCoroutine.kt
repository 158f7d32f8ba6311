/*
 * Brings the stored video and folder tables in line with two sources: a MediaStore query and a
 * recursive scan of external storage. The MediaStore pass goes first: its rows are matched to
 * stored videos by mediaStoreId, folders are merged and inserted, and then stale folders and
 * videos are deleted before new and changed videos are written. The scan pass then builds video
 * items from file metadata and does the same merge, insert and delete steps against a fresh folder
 * read. Both passes share one videosToInsert list and both compare against dbVideos, the snapshot
 * read at the start.
 */
package videos.update

import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import sk.talberel.videoandmusic.models.DisplayOptions
import model.VideoItem

/**
 * Because dbVideos is read once, rows inserted during this run are never candidates for either
 * delete pass.
 */
suspend fun updateVideosInDb(viewModel: FilterViewModel) {
    val videoRepository = viewModel.videoRepository
    val folderRepository = viewModel.folderRepository
    val dbVideos = videoRepository.videoDao.getAll()
    val mediaStoreVideos = queryMediaStoreVideos(videoRepository.context)

    // Videos already stored under the same MediaStore id keep their database id
    val newMediaStoreVideos = mediaStoreVideos
        .map { video -> dbVideos.find { it.mediaStoreId == video.mediaStoreId }?.let { video.copy(id = it.id, subtitlesPath = it.subtitlesPath) } ?: video }


    // The same list goes to both mergeFolders calls, so whatever the first call adds to it is
    // still there during the second.
    val videosToInsert = ArrayList<VideoItem>()
    val folders = folderRepository.folderDao.getAll()
    val mediaStoreFolders = viewModel.mergeFolders(
            list = newMediaStoreVideos,
            videosToInsert = videosToInsert,
            folderList = folders,
            forceIsMedia = true
    )

    // An id of 0 marks a folder with no stored row yet; the spread turns the list into vararg
    // arguments.
    val mediaStoreFoldersToInsert = mediaStoreFolders.filter { it.id == 0L }
    folderRepository.folderDao.insert(*mediaStoreFoldersToInsert.toTypedArray())

    // Only entries marked isMedia are removed here, and only when no MediaStore video's folder
    // path starts with the entry's path.
    val foldersToDelete = folders.filter { folder ->
        folder.isMedia && newMediaStoreVideos.none { it.folderPath.startsWith(folder.path()) }
    }
    folderRepository.deleteFolders(foldersToDelete)


    // Videos that MediaStore no longer knows
    val videosToDelete = dbVideos.filter { video ->
        video.mediaStoreId > 0 && newMediaStoreVideos.none { video.mediaStoreId == it.mediaStoreId }
    }
    // Only rows with a positive mediaStoreId are removed here; rows from the storage scan have
    // mediaStoreId 0 and are handled by the later pass.
    videoRepository.deleteVideos(videosToDelete)
    // A stored row with id 7 and mediaStoreId 42 gives a copy with id 7, so it lands in
    // videosToUpdate instead of this list.
    val mediaStoreVideosToInsert = newMediaStoreVideos.filter { it.id == 0L }
    videoRepository.videoDao.insert(mediaStoreVideosToInsert)

    val videosToUpdate = newMediaStoreVideos.filter { it.id > 0 }
    videoRepository.addVideos(videosToUpdate)

    viewModel.isUpdating = true
    viewModel.displayOptions = DisplayOptions.load()

    // Re-read so that folders inserted above carry ids and deleted ones are gone before the second
    // merge and delete pass.
    val updatedFolders = folderRepository.folderDao.getAll()

    // Video files found by scanning the external storage
    val results = mutableListOf<String>()
    videoRepository.traverseDirectories(Environment.getExternalStorageDirectory(), results)

    val localVideos = ArrayList<VideoItem>()
    // One retriever serves every path and is released after the loop; a failure on one path is
    // caught inside the loop, so scanning goes on.
    val retriever = MediaMetadataRetriever()
    for (path in results) {
        try {
            retriever.setDataSource(path)
            // The duration string is in milliseconds; a non-numeric value makes toLong throw,
            // which sends the file to the fallback entry.
            val length =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
                            ?: 0L
            val dateText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DATE) ?: ""
            // A non-positive parsed date falls back to the file's last-modified time converted to
            // seconds, for example 1234567 ms becomes 1234. An unreadable file keeps the
            // non-positive parsed value.
            val created = videoRepository.parseDate(dateText).let { parsed ->
                if (parsed > 0) parsed else {
                    val file = File(path)
                    val lastModified = file.takeIf {
                        it.exists() && it.canRead()
                    }?.lastModified()?.let { it / 1000 } ?: parsed
                    lastModified
                }
            }

            // For "/sdcard/Movies/a.mp4" the split starts with an empty segment, so the join gives
            // back "/sdcard/Movies" with its leading slash, and fileName is "a.mp4".
            val strings = path.split("/").toMutableList()
            val fileName = strings.removeLastOrNull() ?: ""
            val folder = strings.joinToString("/")
            val size = File(path).length()
            val videoItem = VideoItem(id = 0, folderPath = folder, fileName = fileName, size = size, date = created, length = length)
            localVideos.add(videoItem)
        } catch (e: Exception) {
            e.printStackTrace()
            // A file whose metadata can't be read is still listed, with no duration, so its row
            // is not deleted below as missing.
            val file = File(path)
            // A path with no slash gets an empty folder path and the whole path as its file name.
            localVideos.add(VideoItem(id = 0, folderPath = path.substringBeforeLast("/", ""),
                    fileName = path.substringAfterLast("/"), size = file.length(), date = file.lastModified() / 1000, length = 0L))
        }
    }
    retriever.release()

    val localFolders = viewModel.mergeFolders(
            list = localVideos,
            videosToInsert = videosToInsert,
            folderList = updatedFolders,
            forceIsMedia = false
    )


    val localFoldersToInsert = localFolders.filter { it.id == 0L }
    folderRepository.folderDao.insert(*localFoldersToInsert.toTypedArray())

    // Every scanned file is passed here, each with id 0.
    videoRepository.videoDao.insert(localVideos)

    // Videos without a MediaStore id whose file was not found anymore
    val localVideosToDelete = dbVideos.filter { video ->
        video.mediaStoreId == 0L && localVideos.none { it.folderPath == video.folderPath && it.fileName == video.fileName }
    }
    // Rows are matched on exact folder path and file name, and only rows with mediaStoreId 0 are
    // candidates.
    videoRepository.deleteVideos(localVideosToDelete)

    // Entries not marked isMedia come from the storage scan and are kept while any scanned video
    // lies under their path.
    val localFoldersToDelete = updatedFolders.filter { folder ->
        !folder.isMedia && localVideos.none { it.folderPath.startsWith(folder.path()) }
    }
    folderRepository.deleteFolders(localFoldersToDelete)

    // When onlyMedia is true, the options loaded before the scan stay in the view model.
    DisplayOptions.load().let { options ->
        if (!options.onlyMedia) {
            viewModel.displayOptions = options
        }
    }
}

/**
 * Reads every external video row, with no selection or sort order, into items carrying the
 * MediaStore id, path parts, size, modification date and duration.
 */
private fun queryMediaStoreVideos(context: Context): MutableList<VideoItem> {
    val projection = arrayListOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.DATA).apply {
        // The DURATION column is only requested on Q and later, so durationIndex stays null on
        // older releases and that column is never read there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            add(MediaStore.Video.Media.DURATION)
        }
    }.toTypedArray()

    val videos = ArrayList<VideoItem>()
    context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            null
    )
            ?.use { cursor ->
                val idIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID)
                val nameIndex = cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(MediaStore.Video.Media.SIZE)
                val dateIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED)
                val pathIndex = cursor.getColumnIndex(MediaStore.Video.Media.DATA)
                val durationIndex =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                            cursor.getColumnIndex(MediaStore.Video.Media.DURATION)
                        else null

                val retriever = MediaMetadataRetriever()
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(idIndex)
                    val path = cursor.getString(pathIndex) ?: ""
                    var duration = durationIndex?.let { cursor.getLong(it) } ?: 0L
                    // Older MediaStore versions have no duration column
                    if (duration == 0L) {
                        try {
                            retriever.setDataSource(path)
                            duration =
                                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                        ?.toLong() ?: 0L
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    val strings = path.split("/").toMutableList()
                    // An empty last segment, for example from an empty DATA value, falls back to
                    // DISPLAY_NAME and then to an empty string.
                    val fileName: String = strings.removeLastOrNull()?.ifEmpty { null }
                            ?: cursor.getString(nameIndex) ?: ""
                    val folder: String = strings.joinToString("/")
                    val videoItem = VideoItem(mediaStoreId = id,
                            folderPath = folder,
                            fileName = fileName,
                            size = cursor.getLong(sizeIndex),
                            date = cursor.getLong(dateIndex),
                            length = duration)
                    videos.add(videoItem)
                }
                retriever.release()
                cursor.close()
            }
    return videos
}
