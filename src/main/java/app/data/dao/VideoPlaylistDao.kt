package app.data.dao

import data.Playlist

/**
 * Room DAO for the playlists (the video_playlist table); implemented by VideoPlaylistDao_Impl.
 */
interface VideoPlaylistDao : BaseDao<Playlist> {

  suspend fun insert(item: Playlist): Long

  suspend fun update(vararg items: Playlist)

  suspend fun delete(vararg items: Playlist)
}
