/*
 * Fetches one FTP server by id from the view model's DAO and emits it into the supplied LiveData
 * scope.
 */
package videos.update

import androidx.lifecycle.LiveDataScope
import entities.FtpServer

class FtpServerGetByIdContinuation(
    private val viewModel: FtpServerViewModel,
    private val serverId: Long,
    private val liveDataScope: LiveDataScope<FtpServer>
) {
    suspend fun invoke() {
        liveDataScope.emit(viewModel.dao.getById(serverId))
    }
}
