package app.data.dao;

import model.VideoItem;

/**
 * Rows are matched by id only, so other fields on the item are ignored.
 */
public final class VideoDeleteAdapter extends r1.i_2 {
  public VideoDeleteAdapter(r1.y_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    return "DELETE FROM `video` WHERE `id` = ?";
  }

  @Override
  public final void d(v1.f_2 statement, Object o) {
    statement.z(1, ((VideoItem) o).id);
  }
}
