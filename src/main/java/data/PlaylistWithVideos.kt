package data

import model.VideoItem

/**
 * A playlist together with the videos linked to it through video_playlist_video.
 */
data class PlaylistWithVideos(
    @JvmField val entity: Playlist,
    @JvmField val videos: List<VideoItem>
)
