package app.data.dao;

import androidx.lifecycle.LiveData
import model.VideoItem
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Room DAO for VideoItem.
 */
interface ItemDao : BaseDao<VideoItem> {

  /**
   * Resolves to one row id per item, in list order.
   */
  suspend fun insert(items: List<VideoItem>): List<Long>

  suspend fun delete(vararg items: VideoItem)

  /**
   * Items whose id matches no row are skipped.
   */
  suspend fun update(vararg items: VideoItem)

  suspend fun getAll(): List<VideoItem>

  /**
   * Runs a query built by the caller, so the caller is responsible for its SQL and bound
   * arguments.
   */
  suspend fun getAll(query: SupportSQLiteQuery): List<VideoItem>

  /**
   * Observable form of getAll(query); the result follows changes to the tables it reads.
   */
  fun observeQuery(query: SupportSQLiteQuery): LiveData<List<VideoItem>>

  /**
   * Observable: re-runs when the table changes.
   */
  fun observeByName(folderName: String?): LiveData<List<VideoItem>>

  /**
   * Resolves to a row count for the given folder path.
   */
  suspend fun count(path: String?): Int?

  suspend fun sumSize(path: String?): Long?
}
