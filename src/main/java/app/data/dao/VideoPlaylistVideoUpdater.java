/*
 * Binds a VideoPlaylistVideo to an update that rewrites the playlist id and video id of the row
 * whose id matches the entity's id.
 */
package app.data.dao;

import entity.VideoPlaylistVideo;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VideoPlaylistVideoUpdater extends EntityDeletionOrUpdateAdapter<VideoPlaylistVideo> {
   public VideoPlaylistVideoUpdater(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // The id is set by placeholder 1 and matched by placeholder 4. Both receive the same value,
      // so the key never changes.
      return "UPDATE OR ABORT `video_playlist_video` SET `id` = ?,`video_playlist_id` = ?,`video_id` = ? WHERE `id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, VideoPlaylistVideo entity) {
      statement.bindLong(1, entity.getId());
      statement.bindLong(2, entity.getVideoPlaylistId());
      statement.bindLong(3, entity.getVideoId());
      // This bind must match the WHERE placeholder, or a different row would be updated.
      statement.bindLong(4, entity.getId());
   }
}
