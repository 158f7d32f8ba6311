/*
 * Binds a VideoItem into an insert of all eight video columns with ABORT on conflict, so a
 * clashing row fails the statement with an error instead of being skipped.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.VideoItem;

public final class VideoInsertAdapter extends EntityInsertionAdapter {
  public VideoInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // nullif(?, 0) turns a bound id of 0 into NULL, so an item with id 0 is inserted without an
    // explicit id, while an id of 7 is stored as 7.
    return "INSERT OR ABORT INTO `video` (`id`,`video_id`,`path`,`name`,`size`,`date`,`duration`,`subtitles_path`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object o) {
    final VideoItem entity = (VideoItem) o;
    // Binding indexes must follow the column order in createQuery(): 1 is id and 8 is subtitles_path.
    statement.bindLong(1, entity.id);
    statement.bindLong(2, entity.videoId);
    // Null path, name and subtitles path values are stored as SQL NULL, not as empty strings.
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
