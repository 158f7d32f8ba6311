/*
 * Connects the activity's FTP client to the server's host with a 10-second default timeout, then
 * logs in. When no username is stored, it logs in as the anonymous user. A successful login
 * navigates to the server's root, and every other outcome posts a string resource to errorMessage.
 */
package app.listeners

import java.net.InetAddress
import java.net.SocketTimeoutException
import model.FtpServer
import org.apache.commons.net.ftp.FTPReply
import sk.talberel.videoandmusic.R
import sk.talberel.videoandmusic.ui.activities.FtpServerActivity

/**
 * Connects and logs in to [server]; failures are posted as error messages.
 */
suspend fun connectToFtp(activity: FtpServerActivity, server: FtpServer) {
    try {
        activity.ftpClient.apply {
            defaultTimeout = 10000
            connect(InetAddress.getByName(server.server))

            // The reply code checked here is the one left by connect.
            if (FTPReply.isPositiveCompletion(replyCode)) {
                val username = if (server.username.isEmpty()) "anonymous" else server.username
                val password = server.password

                if (login(username, password)) {
                    activity.navigateTo(server.root)
                    return
                } else {
                    activity.errorMessage.postValue(activity.getString(R.string.connection_error_login))
                }
            } else {
                activity.errorMessage.postValue(activity.getString(R.string.connection_error_host))
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // A timeout is recognised through the exception's cause, and anything else is reported as
        // a host error.
        if (e.cause is SocketTimeoutException) {
            activity.errorMessage.postValue(activity.getString(R.string.connection_error_timeout))
        } else {
            activity.errorMessage.postValue(activity.getString(R.string.connection_error_host))
        }
    }
}
