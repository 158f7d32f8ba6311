package videos.update

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.data.dao.TransferHistoryDao
import entity.HistoryItem
import kotlinx.coroutines.launch
import sk.talberel.videoandmusic.db.VideoDatabase

/**
 * The transfer history: every file sent or received over Wi-Fi Direct, a row of transfer_history.
 */
open class TransferHistoryViewModel(application: Application) : AndroidViewModel(application) {

    val dao: TransferHistoryDao = VideoDatabase.getDatabase(application).transferHistoryDao()

    /** All rows, newest first. */
    val history: LiveData<List<HistoryItem>> = dao.getAll()

    /**
     * Runs in viewModelScope, so the write is cancelled if the view model is cleared before it
     * finishes.
     */
    fun insert(item: HistoryItem) {
        viewModelScope.launch { TransferHistoryInsertContinuation(this@TransferHistoryViewModel, item).invoke() }
    }

    /**
     * Same scope as insert: a delete still pending when the view model is cleared is cancelled.
     */
    fun delete(item: HistoryItem) {
        viewModelScope.launch { TransferHistoryDeleteContinuation(this@TransferHistoryViewModel, item).invoke() }
    }
}
