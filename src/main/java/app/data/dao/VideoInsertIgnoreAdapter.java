/*
 * Binds a VideoItem into an insert of all eight video columns. Unlike the ABORT variant, it
 * silently skips any row that breaks a constraint, so one bad item in a batch does not fail the
 * others.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.VideoItem;

public final class VideoInsertIgnoreAdapter extends EntityInsertionAdapter {
  public VideoInsertIgnoreAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // With nullif(?, 0), an id of 0 is stored as NULL and any other id is stored as given; for
    // example, 12 stays 12.
    return "INSERT OR IGNORE INTO `video` (`id`,`video_id`,`path`,`name`,`size`,`date`,`duration`,`subtitles_path`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object o) {
    final VideoItem entity = (VideoItem) o;
    // The bind order must match the column list in createQuery().
    statement.bindLong(1, entity.id);
    statement.bindLong(2, entity.videoId);
    // A null path, name or subtitles path becomes SQL NULL rather than an empty string.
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
  }
}
