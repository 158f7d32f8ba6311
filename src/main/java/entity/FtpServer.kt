package entity

import androidx.recyclerview.widget.DiffUtil
import org.apache.commons.net.ftp.FTP

/**
 * A row of the ftp_server table. The server dialog stores the port text in name, its fifth
 * field, so port is read from there; an empty or non-numeric text gives the FTP default 21.
 */
data class FtpServer(
    val id: Long = 0,
    val host: String,
    val username: String,
    val password: String,
    val name: String,
    val directoryPath: String
) {
    /**
     * For example, name "2121" gives 2121, while "" or "ftp" gives 21.
     */
    val port: Int get() = name.toIntOrNull() ?: FTP.DEFAULT_PORT

    /** The server's name on screen (list, options sheet, browser title), as name holds the port. */
    val displayName: String get() = host

    /**
     * For example, mask 34 (2 + 32) keeps the server's host and directory path and takes the other
     * four fields from the arguments.
     */
    companion object {
        /**
         * copy for Java callers, in the form of Kotlin's copy$default: each set bit of mask keeps
         * that field of [server] (bit 0 the id, bit 1 the host, and so on) instead of the argument.
         */
        @JvmStatic
        fun copy(
            server: FtpServer, id: Long, host: String, username: String, password: String,
            name: String, directoryPath: String, mask: Int
        ) = FtpServer(
            if (mask and 1 != 0) server.id else id,
            if (mask and 2 != 0) server.host else host,
            if (mask and 4 != 0) server.username else username,
            if (mask and 8 != 0) server.password else password,
            if (mask and 16 != 0) server.name else name,
            if (mask and 32 != 0) server.directoryPath else directoryPath
        )

        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FtpServer>() {
            // Rows match by id, so an edited server updates in place. Rows still at id 0 all match
            // each other.
            override fun areItemsTheSame(oldItem: FtpServer, newItem: FtpServer) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: FtpServer, newItem: FtpServer) = oldItem == newItem
        }
    }
}
