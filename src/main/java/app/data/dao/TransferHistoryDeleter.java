/*
 * Binds a HistoryItem's id to a delete on transfer_history, so that handleMultiple can remove rows
 * one item at a time.
 */
package app.data.dao;

import entity.HistoryItem;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class TransferHistoryDeleter extends EntityDeletionOrUpdateAdapter<HistoryItem> {
   public TransferHistoryDeleter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `transfer_history` WHERE `id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, HistoryItem entity) {
      // Only the id decides which row is removed. The other fields are ignored.
      statement.bindLong(1, entity.getId());
   }
}
