package app.data.dao;

import entity.VideoPlaylistVideo;

/**
 * Room DAO for the rows that link a video to a playlist.
 */
interface VideoPlaylistVideoDao : BaseDao<VideoPlaylistVideo> {

  /**
   * Returns one row id for each item passed.
   */
  suspend fun insert(vararg items: VideoPlaylistVideo): List<Long>

  suspend fun deleteVideo(id: Long, videoId: Long)

  /**
   * Removes every link row of the playlist with this id.
   */
  suspend fun deleteByPlaylist(id: Long)
}
