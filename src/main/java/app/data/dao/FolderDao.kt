package app.data.dao

import androidx.sqlite.db.SupportSQLiteQuery
import model.Folder

/**
 * Room DAO for Folder (the folder table); implemented by FolderDao_Impl.
 */
interface FolderDao : BaseDao<Folder> {

  /**
   * All items go in one transaction; an id of 0 gets a new id.
   */
  suspend fun insert(vararg items: Folder)

  suspend fun update(vararg items: Folder)

  suspend fun delete(vararg items: Folder)

  /**
   * Every row, in no set order.
   */
  suspend fun getAll(): List<Folder>

  /**
   * Runs a query built by the caller, such as DisplayOptions.getFolderQuery.
   */
  suspend fun getAll(query: SupportSQLiteQuery): List<Folder>

  /**
   * Resolves to the number of folders whose parent path is the given one.
   */
  suspend fun count(path: String?): Int?
}
