package app.listeners

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import org.apache.commons.net.ftp.FTPFile
import sk.talberel.videoandmusic.ui.activities.FtpServerActivity

/**
 * The coroutine the save picker's result starts: downloads [file] into [uri].
 */
class DownloadFileCoroutine(
    private val activity: FtpServerActivity,
    private val uri: Uri,
    private val file: FTPFile
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        downloadFile(activity, uri, file)
    }
}
