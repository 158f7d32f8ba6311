package app.data.dao;

import coroutines.Continuation;
import entity.VideoPlaylistVideo;
import lang.Unit;

/**
 * Room DAO for the rows that link a video to a playlist; insert comes from BaseDao.
 */
public interface VideoPlaylistVideoDao extends BaseDao<VideoPlaylistVideo> {

  Object deleteVideo(long id, long videoId, Continuation<? super Unit> $completion);

  /**
   * Removes every link row of the playlist with this id.
   */
  Object deleteByPlaylist(long id, Continuation<? super Unit> $completion);
}
