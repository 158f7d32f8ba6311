/*
 * Implements transfer history access on a Room database. Insert and bulk delete run as suspend
 * calls through CoroutinesRoom, using Callables that each wrap their adapter in one transaction.
 * Two LiveData queries list history rows with the largest date first: one returns all rows, and
 * the other returns only rows whose MIME type starts with video. Both queries watch the
 * transfer_history table, so any insert or delete reruns them.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import entity.HistoryItem;
import kotlin.Unit;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

public final class TransferHistoryDaoImpl implements TransferHistoryDao {
   public final RoomDatabase database;
   public final TransferHistoryInserter insertionAdapter;
   public final TransferHistoryDeleter deletionAdapter;

   public TransferHistoryDaoImpl(RoomDatabase __db) {
      this.database = __db;
      this.insertionAdapter = new TransferHistoryInserter(__db);
      this.deletionAdapter = new TransferHistoryDeleter(__db);
      // The update adapter is built but not kept.
      new TransferHistoryUpdater(__db);
   }

   @Override
   public Object insert(final HistoryItem history, final Continuation<? super Long> $completion) {
      // Resolves to the new row id.
      return CoroutinesRoom.execute(this.database, true, new TransferHistoryInsertCall(this, history), $completion);
   }

   @Override
   public Object delete(final HistoryItem[] histories, final Continuation<? super Unit> $completion) {
      // All the given items are removed by id in one transaction. An id with no row removes
      // nothing.
      return CoroutinesRoom.execute(this.database, true, new TransferHistoryDeleteArrayCall(this, histories), $completion);
   }

   @Override
   public LiveData<List<HistoryItem>> getAll() {
      final String _sql = "SELECT * FROM transfer_history ORDER BY date DESC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      return this.database.getInvalidationTracker().createLiveData(new String[] {"transfer_history"}, false, new TransferHistoryQueryAll(this, _statement));
   }

   @Override
   public LiveData<List<HistoryItem>> getVideos() {
      // LIKE 'video%' keeps rows whose mime_type begins with video, such as video/mp4. SQLite's
      // LIKE ignores ASCII case, so VIDEO/MP4 also matches. Rows with a NULL mime_type never
      // match.
      final String _sql = "SELECT * FROM transfer_history WHERE mime_type LIKE 'video%' ORDER BY date DESC";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      return this.database.getInvalidationTracker().createLiveData(new String[] {"transfer_history"}, false, new TransferHistoryVideoQuery(this, _statement));
   }
}
