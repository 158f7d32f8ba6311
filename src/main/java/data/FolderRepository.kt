package data

import app.data.dao.FolderDao
import model.Folder

class FolderRepository(private val folderDao: FolderDao)
{
    suspend fun getCount(name: String?): Int
    {
        // A null count from the DAO is reported as zero.
        return folderDao.count(name) ?: 0
    }

    suspend fun deleteFolders(folders: ArrayList<Folder>)
    {
        folderDao.delete(*folders.toTypedArray())
    }
}
