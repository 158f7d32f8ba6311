/*
 * Deletes the given FTP server record through the view model's DAO when invoked.
 */
package videos.update

import entities.FtpServer

class FtpServerDeleteContinuation(
    private val viewModel: FtpServerViewModel,
    private val server: FtpServer
) {
    suspend fun invoke() {
        viewModel.dao.delete(server)
    }
}
