/*
 * Provides a shared, reusable delete statement that removes every video_playlist_video row
 * matching both a given playlist id and a given video id.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByPlaylistAndVideoQuery extends SharedSQLiteStatement {
   public DeleteByPlaylistAndVideoQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM video_playlist_video WHERE video_playlist_id = ? AND video_id = ?";
   }
}
