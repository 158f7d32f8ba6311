package app.data.dao

import androidx.lifecycle.LiveData
import data.Playlist
import data.PlaylistWithVideos

/**
 * Room DAO for the playlists (the video_playlist table); implemented by VideoPlaylistDao_Impl.
 */
interface VideoPlaylistDao : BaseDao<Playlist> {

  /**
   * Resolves to the new playlist's id; an id of 0 gets a new one.
   */
  suspend fun insert(item: Playlist): Long

  suspend fun update(vararg items: Playlist)

  /**
   * Deletes by id only.
   */
  suspend fun delete(vararg items: Playlist)

  /**
   * Every playlist with the videos linked to it (a @Transaction @Query("SELECT * FROM
   * video_playlist") whose videos come through the video_playlist_video junction).
   */
  fun getAllWithVideos(): LiveData<List<PlaylistWithVideos>>
}
