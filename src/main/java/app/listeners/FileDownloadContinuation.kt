/*
 * Streams an FTP file into a content URI in 4096-byte chunks, posting a rounded percentage to the
 * activity's progress after each chunk. The activity's downloadCancelled flag is checked between
 * chunks. Once it is set, the partial output is deleted and the download view is reset. Otherwise
 * the media scanner is given the path and onDownloadFinished receives true. Any exception reports
 * false instead, and the flag is always cleared at the end.
 */
package app.listeners

import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.DocumentsContract
import kotlin.math.roundToInt
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.commons.net.ftp.FTPFile
import sk.talberel.videoandmusic.R
import sk.talberel.videoandmusic.ui.activities.FtpServerActivity
import app.callbacks2.FormatUtils

/**
 * Downloads [file] from the FTP server into [uri], reporting progress and stopping when the download is cancelled.
 */
suspend fun downloadFile(activity: FtpServerActivity, uri: Uri, file: FTPFile) {
    var outputStream: OutputStream? = null
    try {
        outputStream = activity.contentResolver.openOutputStream(uri)
        outputStream?.let { output ->
            val client = activity.ftpClient
            // A null stream from retrieveFileStream fails this non-null declaration, and the outer
            // catch handles it as a failed download.
            val inputStream: InputStream = client.retrieveFileStream(file.name)

            var count: Int
            var total: Long = 0
            val data = ByteArray(4096)
            try {
                while (inputStream.read(data, 0, 4096).also { count = it } != -1) {
                    output.write(data, 0, count)
                    total += count.toLong()
                    // Worked example: after 8192 bytes of a 16384-byte file, 8192 * 100 / 16384
                    // gives 50.
                    val progress: Float = total * 100f / file.size
                    activity.progress.postValue(progress.roundToInt())
                    // The flag is checked after the write, so the chunk already read is still
                    // written before the loop stops.
                    if (activity.downloadCancelled) break
                }
            } finally {
                // A failed read or write too closes the data stream. The transfer reply must be
                // consumed before the client can run another FTP command.
                inputStream.close()
                client.completePendingCommand()
            }

            if (activity.downloadCancelled) {       // Cancel was pressed
                // Manually delete canceled download
                // Normal file
                if (!File(uri.path ?: "").delete()) {
                    try {
                        DocumentsContract.deleteDocument(activity.contentResolver, uri)
                    } catch (e: Exception) {
                        // A failed deletion is ignored
                    }
                }
                withContext(Dispatchers.Main) {
                    activity.binding.progressBar.progress = 0
                    val downloadView = activity.binding.downloadView
                    downloadView.alpha = 1f
                    FormatUtils.hide(downloadView)
                    FormatUtils.showToast(activity, R.string.file_donwload_cancel, 1)
                }
            } else {
                MediaScannerConnection.scanFile(
                    activity,
                    arrayOf(uri.path),
                    null,
                    null
                )
                withContext(Dispatchers.Main) {
                    onDownloadFinished(activity, true)
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            onDownloadFinished(activity, false)
        }
    } finally {
        // Clearing the flag here means the next download does not start out cancelled, whichever
        // path this one took.
        activity.downloadCancelled = false
        outputStream?.close()
    }
}
