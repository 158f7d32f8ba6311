/*
 * Maps an FtpServer's six fields onto a prepared insert into ftp_server, in the column order id,
 * host, username, password, name, directory_path.
 */
package app.data.dao;

import entity.FtpServer;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FtpServerInserter extends EntityInsertionAdapter<FtpServer> {
   public FtpServerInserter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // nullif(?, 0) turns an id of 0 into NULL, so the database picks the key; a nonzero id is
      // stored as given. OR ABORT makes a conflicting insert throw rather than replace the
      // existing row.
      return "INSERT OR ABORT INTO `ftp_server` (`id`,`host`,`username`,`password`,`name`,`directory_path`) VALUES (nullif(?, 0),?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, FtpServer entity) {
      statement.bindLong(1, entity.getId());
      // Each text field binds NULL when it is absent, because bindString does not take a null
      // value.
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

   }
}
