package app.data.dao

import androidx.lifecycle.LiveData
import entity.FtpServer

/**
 * Room DAO for the saved FTP servers (the ftp_server table); implemented by FtpServerDaoImpl.
 */
interface FtpServerDao : BaseDao<FtpServer> {

  /**
   * Resolves to the new row's id.
   */
  suspend fun insert(item: FtpServer): Long

  suspend fun delete(vararg items: FtpServer)

  suspend fun update(vararg items: FtpServer)

  /**
   * null when no row has that id.
   */
  suspend fun getById(id: Long): FtpServer?

  fun getAll(): LiveData<List<FtpServer>>
}
