package app.data.dao;

import model.VideoItem;

/**
 * This adapter is the same as the insert adapter except for OR IGNORE; conflicting rows are
 * dropped silently.
 */
public final class VideoInsertIgnoreAdapter extends r1.j_2 {
  public VideoInsertIgnoreAdapter(r1.y_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    // An id of 0 becomes NULL through nullif, so the database assigns the key.
    return "INSERT OR IGNORE INTO `video` (`id`,`video_id`,`path`,`name`,`size`,`date`,`duration`,`subtitles_path`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
  }

  @Override
  public final void d(v1.f_2 statement, Object o) {
    final VideoItem entity = (VideoItem) o;
    // The bind order must match the column list in b().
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
  }
}
