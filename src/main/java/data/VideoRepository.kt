/*
 * Gives suspending access to the video DAO and adds file-system helpers. Counts and sizes fall
 * back to zero when the DAO returns null. Queries and deletes pass straight through to the DAO.
 * traverseDirectories collects video file paths by walking folders and testing each file's MIME
 * type, and parseDate turns text in one of two formats into a number.
 */
package data

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.sqlite.db.SupportSQLiteQuery
import app.data.dao.ItemDao
import model.VideoItem
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class VideoRepository(
    val context: Context,
    val videoDao: ItemDao
)
{
    suspend fun getCount(folder: String?): Int
    {
        return videoDao.count(folder) ?: 0
    }

    suspend fun getTotalSize(folder: String?): Long
    {
        // A trailing % is appended to the folder, so "/sdcard/Movies" is sent as
        // "/sdcard/Movies%".
        return videoDao.sumSize("$folder%") ?: 0
    }

    suspend fun getVideos(query: SupportSQLiteQuery): List<VideoItem>
    {
        return videoDao.getAll(query)
    }

    suspend fun deleteVideos(videos: List<VideoItem>)
    {
        videoDao.delete(*videos.toTypedArray())
    }

    suspend fun addVideos(videos: List<VideoItem>)
    {
        videoDao.update(*videos.toTypedArray())
    }

    fun traverseDirectories(file: File, files: MutableList<String>)
    {
        // listFiles returns null for an unreadable path or a plain file, so nothing is added then;
        // readable subfolders are walked depth first and paths are appended to the caller's list.
        file.listFiles()?.forEach { f ->
            if (f.isDirectory && f.canRead())
                traverseDirectories(f, files)
            else if (isVideoFile(f))
                files.add(f.absolutePath)
        }
    }

    private fun isVideoFile(file: File): Boolean
    {
        return try {
            val uri = Uri.fromFile(file)
            val mimeType: String?
            if (ContentResolver.SCHEME_CONTENT == uri.scheme)
            {
                mimeType = context.contentResolver.getType(uri)
            }
            else
            {
                // The extension is lowercased with the root locale so that "MP4" and "mp4" map to
                // the same type.
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    fileExtension?.lowercase(
                        Locale.ROOT
                    )
                )
            }
            // Any MIME type containing "video", such as "video/mp4", counts; an unknown extension
            // gives null and is rejected.
            mimeType != null && mimeType.contains("video")
        }
        catch (e: Exception)
        {
            false
        }
    }

    fun parseDate(text: String): Long
    {
        var date: Long
        try
        {
            // The compact format is tried first; a ParseException falls through to the spaced
            // format, and if both fail the result is 0.
            date = SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.getDefault()).parse(text)?.time ?: 0
        }
        catch (e: Exception)
        {
            try
            {
                date = SimpleDateFormat("yyyy MM dd", Locale.getDefault()).parse(text)?.time ?: 0
            }
            catch (e: Exception)
            {
                date = 0
            }
        }

        // Values with more than ten digits are milliseconds; reduce them to seconds
        return if (date.toString().length > 10) date / 1000 else date
    }
}
