/*
 * Builds the statement Room uses to overwrite a video row found by id and binds every field of the
 * item into it. ABORT makes a constraint conflict fail the statement.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.VideoItem;

public final class VideoUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  public VideoUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // There are nine placeholders: the eight SET values, then the id in the WHERE clause.
    return "UPDATE OR ABORT `video` SET `id` = ?,`video_id` = ?,`path` = ?,`name` = ?,`size` = ?,`date` = ?,`duration` = ?,`subtitles_path` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object o) {
    final VideoItem entity = (VideoItem) o;
    // The id is bound here and again at index 9 with the same value, so the row is found by its
    // current id and keeps it; for example, an item with id 4 updates only row 4.
    statement.bindLong(1, entity.id);
    statement.bindLong(2, entity.videoId);
    if (entity.path == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.path);
    }
    if (entity.name == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.name);
    }
    statement.bindLong(5, entity.size);
    statement.bindLong(6, entity.date);
    statement.bindLong(7, entity.duration);
    if (entity.subtitlesPath == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.subtitlesPath);
    }
    statement.bindLong(9, entity.id);
  }
}
