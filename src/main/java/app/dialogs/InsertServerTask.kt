package app.dialogs

import app.data.dao.FolderDao2
import entity.FtpServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves a new server from the form, then closes the form.
 */
class InsertServerTask(
    private val dialog: TransferDialogFragment,
    private val server: FtpServer
) : suspend (CoroutineScope) -> Unit {
    // Taken when the task is made, on the main thread, as the form's view model belongs to it.
    private val dao: FolderDao2 = dialog.viewModel.dao

    override suspend fun invoke(scope: CoroutineScope) {
        dao.insert(server)
        withContext(Dispatchers.Main) {
            dialog.dismiss()
        }
    }
}
