package videos.update

import android.app.Application
import android.os.Environment
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.listeners.MainActivity
import app.listeners.MultiActionObserver
import data.FolderRepository
import data.VideoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.Folder
import model.ServerSelectEvent
import model.VideoItem
import sk.talberel.videoandmusic.db.VideoDatabase
import sk.talberel.videoandmusic.models.DisplayOptions
import sk.talberel.videoandmusic.models.FolderWithStats
import sk.talberel.videoandmusic.models.SubtitleFile
import java.util.Deque

/**
 * The main screen's model (also known as VideoViewModel): the display options, the folder the
 * user has opened, the library scan into the database, the selected video and the event streams
 * of the lists and dialogs. It lives in the activity's store, so the lists and the dialogs share
 * one instance.
 */
class FilterViewModel(application: Application) : AndroidViewModel(application) {

    /** The folders and videos the lists show for one set of display options. */
    class FoldersState(
        @JvmField val folders: List<FolderWithStats>,
        @JvmField val videos: List<VideoItem>
    )

    private val database = VideoDatabase.getDatabase(application)

    @JvmField val videoRepository = VideoRepository(application, database.videoDao())
    @JvmField val folderRepository = FolderRepository(database.folderDao())

    /** The video repository, under the name the delete and list steps use. */
    val repository: VideoRepository get() = videoRepository

    /** The folder the browsing starts from: the device's shared storage. */
    @JvmField val rootPath: String = Environment.getExternalStorageDirectory().absolutePath

    /** The current display options; every change is published on [optionsLive]. */
    @JvmField val optionsLive = MutableLiveData<DisplayOptions>()
    @JvmField val displayOptionsLive: MutableLiveData<DisplayOptions> = optionsLive

    var displayOptions: DisplayOptions = DisplayOptions.load()
        set(value) {
            field = value
            // LiveData.setValue works only on the main thread; background callers, like the scan's
            // finally block, post instead.
            if (Looper.myLooper() == Looper.getMainLooper()) optionsLive.value = value
            else optionsLive.postValue(value)
        }

    val options: DisplayOptions get() = displayOptions

    /** The folders opened from the root, the last one shown; null or empty at the root. */
    @JvmField val folderStack = MutableLiveData<Deque<Folder>?>()
    @JvmField val dequeLive: MutableLiveData<Deque<Folder>?> = folderStack

    /** True while the library scan runs. */
    @JvmField val loadingLive = MutableLiveData<Boolean>()
    @JvmField var isLoaded = false
    var isUpdating = false

    @JvmField val permissionDenied = MutableLiveData<Boolean>()
    @JvmField val subscribeVisible = MutableLiveData<Boolean>()

    /** The video the options sheet acts on, and the one the subtitle dialogs work for. */
    @JvmField var selectedVideo: VideoItem? = null
    @JvmField var video: VideoItem? = null

    /** The subtitles found by a search; a non-null list opens the results sheet. */
    @JvmField val subtitles = MutableLiveData<List<SubtitleFile>?>()
    @JvmField val folderPickerResults: MutableLiveData<List<SubtitleFile>?> = subtitles
    @JvmField val items: MutableLiveData<List<SubtitleFile>?> = subtitles

    /** Taps on folders and videos and the chosen video options: MultiActionObserver handles them. */
    @JvmField val actionEvent = ActionLiveData<ServerSelectEvent>()
    @JvmField val events = Events()

    /** Taps in the subtitle results: the results sheet handles them through [observe]. */
    private val subtitleActions = ActionLiveData<ServerSelectEvent>()

    /** The search text of the add-videos dialog. */
    @JvmField val searchQuery = MutableLiveData<String>()

    inner class Events {
        fun send(event: ServerSelectEvent) = sendEvent(event)
    }

    /**
     * Assigning the options to themselves republishes them, which makes the lists reload.
     */
    private val folderObserver = Observer<Deque<Folder>?> { displayOptions = displayOptions }

    init {
        // Published at once, so the first observer receives the loaded options.
        optionsLive.value = displayOptions
        // Opening or leaving a folder reloads the lists for the folder now shown.
        folderStack.observeForever(folderObserver)
    }

    override fun onCleared() {
        folderStack.removeObserver(folderObserver)
    }

    fun getDisplaySettings(): DisplayOptions = displayOptions

    fun updateDisplayOptions(options: DisplayOptions) {
        displayOptions = options
    }

    fun getState(): DisplayOptions = displayOptions

    /** Publishes the options again, so the lists reload from the database. */
    fun setState(options: DisplayOptions) {
        displayOptions = options
    }

    fun refresh(options: DisplayOptions) {
        displayOptions = options
    }

    /** Filters the videos by name; an empty or null text shows all of them again. */
    fun search(query: String?) {
        // Changes the shared options object in place, then assigns it back to publish it.
        displayOptions.searchQuery = query ?: ""
        displayOptions = displayOptions
    }

    /** The path of the folder shown: the last opened one, or the root. */
    fun currentPath(): String = folderStack.value?.peekLast()?.path() ?: rootPath

    fun observeFolder(owner: LifecycleOwner, action: (Folder?) -> Unit) {
        folderStack.observe(owner) { action(it?.peekLast()) }
    }

    fun sendEvent(event: ServerSelectEvent) {
        // setValue, so this must be called on the main thread.
        actionEvent.setValue(event)
    }

    fun postAction(event: ServerSelectEvent) {
        subtitleActions.setValue(event)
    }

    fun observe(owner: LifecycleOwner, observer: Observer<in ServerSelectEvent>) {
        subtitleActions.observe(owner, observer)
    }

    /** Lets the main screen handle the taps and video options (MultiActionObserver kind 0). */
    fun observeActions(activity: MainActivity) {
        actionEvent.observe(activity, MultiActionObserver(0, activity))
    }

    /** Scans MediaStore and the storage into the database, then reloads the lists. */
    fun refreshVideos() {
        // Set on the calling thread, so refreshVideos must run on the main thread.
        loadingLive.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                updateVideosInDb(this@FilterViewModel)
            } finally {
                isUpdating = false
                isLoaded = true
                loadingLive.postValue(false)
                displayOptions = displayOptions
            }
        }
    }

    fun removeVideo(video: VideoItem) {
        viewModelScope.launch(Dispatchers.IO) { VideoDeleteContinuation(this@FilterViewModel, video).invoke() }
    }

    fun updateVideo(video: VideoItem) {
        viewModelScope.launch(Dispatchers.IO) { UpdateVideoCoroutine(this@FilterViewModel, video).invokeSuspend() }
    }

    fun updateVideos(videos: List<VideoItem>) {
        viewModelScope.launch(Dispatchers.IO) { UpdateVideosCoroutine(this@FilterViewModel, videos).invokeSuspend() }
    }

    /**
     * The folder rows the videos need: [folderList] plus a new row (id 0) for every folder on the
     * way from the root down to each video's folder that has none yet. A folder outside the root
     * gets a row of its own. Videos without a database row are added to [videosToInsert].
     */
    fun mergeFolders(
        list: List<VideoItem>,
        videosToInsert: ArrayList<VideoItem>,
        folderList: List<Folder>,
        forceIsMedia: Boolean
    ): List<Folder> {
        val folders = ArrayList(folderList)
        // Paths that already have a row; add returns false for a repeat, so each folder is added
        // only once across all videos.
        val known = folderList.mapTo(HashSet()) { it.path() }
        for (video in list) {
            // Id 0 marks a video that has no database row yet.
            if (video.id == 0L) videosToInsert.add(video)
            val dir = video.folderPath
            val levels = ArrayList<String>()
            // The slash keeps a sibling such as "/r2" from counting as under root "/r". Example:
            // "/r/Movies/Trips" gives levels "/r/Movies", then "/r/Movies/Trips".
            if (dir.startsWith("$rootPath/")) {
                var level = dir
                // Each step drops one path segment, so the loop ends on reaching the root.
                while (level != rootPath) {
                    levels.add(0, level)
                    level = level.substringBeforeLast('/')
                }
            } else if (dir.isNotEmpty() && dir != rootPath) {
                levels.add(dir)
            }
            for (level in levels) {
                if (known.add(level)) {
                    // Built from the last segment and the path before it.
                    folders.add(Folder(0, level.substringAfterLast('/'), level.substringBeforeLast('/'), forceIsMedia))
                }
            }
        }
        return folders
    }
}
