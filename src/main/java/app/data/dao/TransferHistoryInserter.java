/*
 * Maps a HistoryItem's nine fields onto a prepared insert into transfer_history, in the column
 * order listed in the SQL.
 */
package app.data.dao;

import entity.HistoryItem;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TransferHistoryInserter extends EntityInsertionAdapter<HistoryItem> {
   public TransferHistoryInserter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // nullif(?, 0) sends an id of 0 as NULL, so the database picks the key; a nonzero id is
      // stored as given. OR ABORT makes a conflicting insert throw rather than overwrite.
      return "INSERT OR ABORT INTO `transfer_history` (`id`,`uri`,`name`,`size`,`mime_type`,`extension`,`is_sent`,`duration`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, HistoryItem entity) {
      statement.bindLong(1, entity.getId());
      // Each text field binds NULL when it is absent, because bindString does not take a null
      // value.
      if (entity.getUri() == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, entity.getUri());
      }

      if (entity.getName() == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, entity.getName());
      }

      // Size, duration and date are bound as longs with no null check.
      statement.bindLong(4, entity.getSize());
      if (entity.getMimeType() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, entity.getMimeType());
      }

      if (entity.getExtension() == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, entity.getExtension());
      }

      // SQLite has no boolean type, so isSent is stored as 1 for true and 0 for false.
      int _tmp = entity.isSent() ? 1 : 0;
      statement.bindLong(7, _tmp);
      statement.bindLong(8, entity.getDuration());
      statement.bindLong(9, entity.getDate());
   }
}
