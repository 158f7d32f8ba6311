package app.data.dao;

import model.VideoItem;

public final class VideoUpdateAdapter extends r1.i_2 {
  public VideoUpdateAdapter(r1.y_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    // Index 9 is the WHERE id; index 1 rewrites id with the same value. An item whose id matches
    // no row changes nothing.
    return "UPDATE OR ABORT `video` SET `id` = ?,`video_id` = ?,`path` = ?,`name` = ?,`size` = ?,`date` = ?,`duration` = ?,`subtitles_path` = ? WHERE `id` = ?";
  }

  @Override
  public final void d(v1.f_2 statement, Object o) {
    final VideoItem entity = (VideoItem) o;
    // Positions 1 to 8 follow the SET list, and position 9 is the key.
    statement.z(1, entity.id);
    statement.z(2, entity.videoId);
    if (entity.path == null) {
      statement.P(3);
    } else {
      statement.E(entity.path, 3);
    }
    if (entity.name == null) {
      statement.P(4);
    } else {
      statement.E(entity.name, 4);
    }
    statement.z(5, entity.size);
    statement.z(6, entity.date);
    statement.z(7, entity.duration);
    if (entity.subtitlesPath == null) {
      statement.P(8);
    } else {
      statement.E(entity.subtitlesPath, 8);
    }
    statement.z(9, entity.id);
  }
}
