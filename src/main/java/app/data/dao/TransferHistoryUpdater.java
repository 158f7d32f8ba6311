/*
 * Binds a HistoryItem to an update that rewrites every column of the row whose id matches the
 * item's id.
 */
package app.data.dao;

import entity.HistoryItem;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TransferHistoryUpdater extends EntityDeletionOrUpdateAdapter<HistoryItem> {
   public TransferHistoryUpdater(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // The id is both set by placeholder 1 and matched by placeholder 10, and both receive the
      // same value, so the key never changes. An item whose id has no row updates nothing and
      // raises no error.
      return "UPDATE OR ABORT `transfer_history` SET `id` = ?,`uri` = ?,`name` = ?,`size` = ?,`mime_type` = ?,`extension` = ?,`is_sent` = ?,`duration` = ?,`date` = ? WHERE `id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, HistoryItem entity) {
      statement.bindLong(1, entity.getId());
      // A null text field is written as SQL NULL, which clears the stored value.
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

      // isSent is stored as 1 or 0, the form that the query classes read back as nonzero or zero.
      int _tmp = entity.isSent() ? 1 : 0;
      statement.bindLong(7, _tmp);
      statement.bindLong(8, entity.getDuration());
      statement.bindLong(9, entity.getDate());
      // This bind must stay last and match the WHERE placeholder, or the wrong row would be
      // updated.
      statement.bindLong(10, entity.getId());
   }
}
