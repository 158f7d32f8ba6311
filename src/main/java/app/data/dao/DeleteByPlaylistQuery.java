/*
 * Provides a shared, reusable delete statement that clears every video_playlist_video row
 * belonging to one playlist id, whatever video each row points to.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByPlaylistQuery extends SharedSQLiteStatement {
   public DeleteByPlaylistQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM video_playlist_video WHERE video_playlist_id = ?";
   }
}
