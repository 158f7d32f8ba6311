/*
 * Binds an FtpServer to an update that rewrites every column of the row whose id matches the
 * entity's id.
 */
package app.data.dao;

import entity.FtpServer;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FtpServerUpdater extends EntityDeletionOrUpdateAdapter<FtpServer> {
   public FtpServerUpdater(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // The id appears twice: placeholder 1 sets it and placeholder 7 selects the row. Both
      // receive the same value, so the key never changes. A server whose id has no row updates
      // nothing and raises no error.
      return "UPDATE OR ABORT `ftp_server` SET `id` = ?,`host` = ?,`username` = ?,`password` = ?,`name` = ?,`directory_path` = ? WHERE `id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, FtpServer entity) {
      statement.bindLong(1, entity.getId());
      // A null text field is written as SQL NULL, which clears the value stored in that column.
      if (entity.getHost() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.getHost());
      }

      if (entity.getUsername() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.getUsername());
      }

      if (entity.getPassword() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, entity.getPassword());
      }

      if (entity.getName() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, entity.getName());
      }

      if (entity.getDirectoryPath() == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, entity.getDirectoryPath());
      }

      // This bind must stay last and match the WHERE placeholder. Binding a different value here
      // would update the wrong row or no row at all.
      statement.bindLong(7, entity.getId());
   }
}
