package entity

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
    val port: Int get() = name.toIntOrNull() ?: 21
}
