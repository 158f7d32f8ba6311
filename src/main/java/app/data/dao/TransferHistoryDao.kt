/*
 * Declares an insert of one history item that resolves to its new row id, a delete, and two
 * LiveData queries.
 */
package app.data.dao;

import entity.HistoryItem;
import androidx.lifecycle.LiveData

/**
 * Room DAO for the transfer history.
 */
interface TransferHistoryDao : BaseDao<HistoryItem> {

  suspend fun insert(item: HistoryItem): Long

  suspend fun delete(vararg items: HistoryItem)

  fun getAll(): LiveData<List<HistoryItem>>

  fun getVideos(): LiveData<List<HistoryItem>>
}
