/*
 * Maps a VideoPlaylistVideo's id, playlist id and video id onto a prepared insert into
 * video_playlist_video.
 */
package app.data.dao;

import entity.VideoPlaylistVideo;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class VideoPlaylistVideoInserter extends EntityInsertionAdapter<VideoPlaylistVideo> {
   public VideoPlaylistVideoInserter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      // nullif(?, 0) sends an id of 0 as NULL, so the database picks the key. OR ABORT makes a
      // conflicting insert throw and abort.
      return "INSERT OR ABORT INTO `video_playlist_video` (`id`,`video_playlist_id`,`video_id`) VALUES (nullif(?, 0),?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement statement, VideoPlaylistVideo entity) {
      statement.bindLong(1, entity.getId());
      statement.bindLong(2, entity.getVideoPlaylistId());
      statement.bindLong(3, entity.getVideoId());
   }
}
