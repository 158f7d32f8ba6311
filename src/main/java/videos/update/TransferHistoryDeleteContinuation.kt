/*
 * Removes the given transfer history entry through the view model's DAO when invoked.
 */
package videos.update

import entity.HistoryItem

class TransferHistoryDeleteContinuation(
    private val viewModel: TransferHistoryViewModel,
    private val historyEntry: HistoryItem
) {
    suspend fun invoke() {
        viewModel.dao.delete(historyEntry)
    }
}
