/*
 * Binds a VideoPlaylistVideo's id to a delete on video_playlist_video, which removes that single
 * link row.
 */
package app.data.dao;

import entity.VideoPlaylistVideo;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VideoPlaylistVideoDeleter extends EntityDeletionOrUpdateAdapter<VideoPlaylistVideo> {
   public VideoPlaylistVideoDeleter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `video_playlist_video` WHERE `id` = ?";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, VideoPlaylistVideo entity) {
      // Only the row id is bound, so the playlist id and video id do not affect which row is
      // deleted.
      statement.bindLong(1, entity.getId());
   }
}
