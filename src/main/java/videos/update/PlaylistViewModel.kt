package videos.update

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.dao.VideoPlaylistDao
import app.data.dao.VideoPlaylistVideoDao
import data.Playlist
import data.PlaylistWithVideos
import sk.talberel.videoandmusic.db.VideoDatabase

/**
 * The playlists with their videos, the playlist the dialogs act on, and the events of the
 * playlist options sheet.
 */
class PlaylistViewModel(application: Application) : AndroidViewModel(application) {
    private val database = VideoDatabase.getDatabase(application)

    @JvmField
    val playlistDao: VideoPlaylistDao = database.videoPlaylistDao()

    @JvmField
    val playlistVideoDao: VideoPlaylistVideoDao = database.videoPlaylistVideoDao()

    val playlists: LiveData<List<PlaylistWithVideos>> = playlistDao.getAllWithVideos()

    /** The playlist the options sheet and the rename dialog act on; null makes the dialog create one. */
    @JvmField
    var playlist: Playlist? = null

    /** The playlist whose videos the add-videos dialog edits. */
    @JvmField
    var currentPlaylist: PlaylistWithVideos? = null

    /** A playlist just created, with the id the insert gave it. */
    @JvmField
    val playlistLiveData = MutableLiveData<Playlist>()

    /** ServerSelectEvents of the options sheet: the id of the play, rename or delete row. */
    @JvmField
    val actionEvent = MutableLiveData<Any>()
}

/** The name the coroutine helpers of this package use for PlaylistViewModel. */
typealias VideoPlaylistViewModel = PlaylistViewModel
