package app.data.dao;

import model.VideoItem;

/**
 * This adapter inserts with OR ABORT, so a constraint clash fails the statement.
 */
public final class VideoInsertAdapter extends r1.j_2 {
  public VideoInsertAdapter(r1.y_2 database) {
    super(database);
  }

  @Override
  public final String b() {
    // nullif(?, 0) stores an id of 0 as NULL, so a new VideoItem with id 0 gets a
    // database-assigned key.
    return "INSERT OR ABORT INTO `video` (`id`,`video_id`,`path`,`name`,`size`,`date`,`duration`,`subtitles_path`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
  }

  @Override
  public final void d(v1.f_2 statement, Object o) {
    final VideoItem entity = (VideoItem) o;
    // Binding indexes must follow the column order in b(): 1 is id and 8 is subtitles_path.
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
