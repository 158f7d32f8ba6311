/*
 * Binds an FtpServer's id to a delete on ftp_server, so that handleMultiple can remove rows one
 * entity at a time.
 */
package app.data.dao;

import entity.FtpServer;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FtpServerDeleter extends EntityDeletionOrUpdateAdapter<FtpServer> {
   public FtpServerDeleter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `ftp_server` WHERE `id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, FtpServer entity) {
      // Only the id is bound. The other fields play no part in deciding which row is removed.
      statement.bindLong(1, entity.getId());
   }
}
