/*
 * Writes the given FTP server's current fields back through the view model's DAO.
 */
package videos.update

import entities.FtpServer

class FtpServerUpdateContinuation(
    private val viewModel: FtpServerViewModel,
    private val server: FtpServer
) {
    suspend fun invoke() {
        viewModel.dao.update(server)
    }
}
