/*
 * Wraps the folder DAO for suspending callers: counts folders under a path, with zero when the DAO
 * returns null, runs caller-built queries and deletes folders in bulk.
 */
package data

import androidx.sqlite.db.SupportSQLiteQuery
import app.data.dao.FolderDao
import model.Folder

class FolderRepository(val folderDao: FolderDao)
{
    suspend fun getCount(path: String?): Int
    {
        return folderDao.count(path) ?: 0
    }

    suspend fun getFolders(query: SupportSQLiteQuery): List<Folder>
    {
        return folderDao.getAll(query)
    }

    suspend fun deleteFolders(folders: List<Folder>)
    {
        folderDao.delete(*folders.toTypedArray())
    }
}
