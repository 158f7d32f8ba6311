/*
 * Implements access to the links between playlists and videos. Bulk insert goes through
 * VideoPlaylistVideoInsertArrayCall. Two deletes use shared SQL statements: one removes a single
 * video from a playlist and the other empties a playlist. Every operation runs as a suspend call
 * through CoroutinesRoom with a write-capable context. Each shared statement is acquired per call,
 * bound, executed in a transaction and released in a finally block, so the same compiled statement
 * can serve the next call.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import entity.VideoPlaylistVideo;
import kotlin.Unit;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class VideoPlaylistVideoDaoImpl implements VideoPlaylistVideoDao {
   public final RoomDatabase database;
   public final VideoPlaylistVideoInserter insertionAdapter;
   public final DeleteByPlaylistQuery deleteByPlaylistQuery;
   public final DeleteByPlaylistAndVideoQuery deleteVideoQuery;

   public VideoPlaylistVideoDaoImpl(RoomDatabase __db) {
      this.database = __db;
      this.insertionAdapter = new VideoPlaylistVideoInserter(__db);
      // The delete and update adapters are built but not kept.
      new VideoPlaylistVideoDeleter(__db);
      new VideoPlaylistVideoUpdater(__db);
      this.deleteByPlaylistQuery = new DeleteByPlaylistQuery(__db);
      this.deleteVideoQuery = new DeleteByPlaylistAndVideoQuery(__db);
   }

   @Override
   public Object insert(final VideoPlaylistVideo[] videos, final Continuation<? super java.util.List<Long>> $completion) {
      // Resolves to the new row ids, in the same order as the input array.
      return CoroutinesRoom.execute(this.database, true, new VideoPlaylistVideoInsertArrayCall(this, videos), $completion);
   }

   @Override
   public Object deleteVideo(final long id, final long videoId, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // acquire hands out the shared statement. The release in the finally block returns it
            // even when the delete throws, so a later call can reuse it.
            final SupportSQLiteStatement _stmt = deleteVideoQuery.acquire();
            int _argIndex = 1;
            // Placeholder 1 is the playlist id and placeholder 2 is the video id, matching the
            // order of the WHERE clause in DeleteByPlaylistAndVideoQuery.
            _stmt.bindLong(_argIndex, id);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, videoId);
            database.beginTransaction();
            try {
               // Removes every matching link row. If none match, nothing changes and no error is
               // raised.
               _stmt.executeUpdateDelete();
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
               deleteVideoQuery.release(_stmt);
            }
         }
      }, $completion);
   }

   @Override
   public Object deleteByPlaylist(final long id, final Continuation<? super Unit> $completion) {
      return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // Binding happens before the transaction begins. Only rows of video_playlist_video are
            // affected.
            final SupportSQLiteStatement _stmt = deleteByPlaylistQuery.acquire();
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, id);
            database.beginTransaction();
            try {
               // Removes every link for this playlist id. The success mark is set only if the
               // delete returns without throwing.
               _stmt.executeUpdateDelete();
               database.setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               database.endTransaction();
               deleteByPlaylistQuery.release(_stmt);
            }
         }
      }, $completion);
   }
}
