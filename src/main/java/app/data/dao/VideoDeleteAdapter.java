/*
 * Gives Room a delete-by-id statement for videos and binds only each item's id into it. Every
 * other field of the item is ignored, and an id with no matching row deletes nothing.
 */
package app.data.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.VideoItem;

public final class VideoDeleteAdapter extends EntityDeletionOrUpdateAdapter {
  public VideoDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `video` WHERE `id` = ?";
  }

  @Override
  public final void bind(SupportSQLiteStatement statement, Object o) {
    statement.bindLong(1, ((VideoItem) o).id);
  }
}
