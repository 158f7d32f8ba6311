/*
 * Plays a queue of videos in ExoPlayer, built from intent extras either as a single uri or from
 * database rows, and keeps the screen's controls in step through PlayerViewModel live data.
 * onCreate creates the player, attaches the equalizer, wires controls and observers in
 * setUpControls, then calls loadQueue, which ends in play. Each item change runs showItem, which
 * maps the current media id back to a database row through videos. Floating video, screenshots and
 * locking branch off from button listeners. openFloatingVideo hands the current uri and position
 * to FloatingVideoService and finishes, so onDestroy releases this player.
 */
package sk.talberel.videoandmusic.ui.activities

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.audiofx.Equalizer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GestureDetectorCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.sqlite.db.SimpleSQLiteQuery
import app.databinding.VideoPlayerBinding
import app.dialogs.EqualizerDialog
import app.listeners.ClickAdapter
import app.listeners.ClickDispatcher
import app.listeners.GestureTouchListener
import app.listeners.OverlayPermissionClickListener
import app.listeners.PlayWhenReadyClickListener
import app.listeners.PlayerClickDispatcher
import app.listeners.SeekButtonClickDispatcher
import app.listeners.StoragePermissionClickListener
import app.listeners.SubtitleToggleClickListener
import app.listeners.SubtitleVisibilityListener
import app.listeners.ToggleLiveDataClickListener
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.SubtitleView
import com.google.android.exoplayer2.util.MimeTypes
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.EqualizerHolder
import model.VideoItem
import sk.talberel.videoandmusic.App
import sk.talberel.videoandmusic.R
import sk.talberel.videoandmusic.db.VideoDatabase
import sk.talberel.videoandmusic.utils.FloatingVideoService
import videos.update.PlayerViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * The player screen. It plays what its starter names in the intent:
 * - `id` (long): the row id of a [VideoItem] (the video lists);
 * - `playlist_id` (long): the id of a data.Playlist, whose videos play in turn (the playlist
 *   screen); with `id` too, playback starts at that video;
 * - `path` (String): a file path, a content uri or a network stream url (the network-stream
 *   dialog, the transfer history with `transfer_history` = true);
 * - `playback_position` (long, ms) where to start, and `started_from_service`, when the floating
 *   video window returns to this screen.
 */
class VideoActivity : AppCompatActivity() {

    companion object {
        /** Read by the listeners as a leftover of their compiled form; it has no meaning. */
        const val zero = 0
    }

    lateinit var binding: VideoPlayerBinding

    val playerViewModel: PlayerViewModel by viewModels()

    /**
     * Null before onCreate builds it and again after onDestroy releases it, which is why every use
     * goes through a null check.
     */
    @JvmField var player: ExoPlayer? = null

    /** The screen is locked: no controls and no gestures until the lock button is tapped again. */
    @JvmField var locked = false

    /** Opens the overlay-permission settings; on return the floating video starts if allowed. */
    @JvmField val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs when the user comes back from the overlay settings: if the permission is now
            // granted, the window opens; otherwise playback paused by openFloatingVideo resumes.
            if (canDrawOverlays()) {
                openFloatingVideo()
            } else {
                player?.playWhenReady = true
            }
        }

    /** The storage permission that screenshots need before Android 10. */
    @JvmField val permissionListener: PermissionListener = object : PermissionListener {
        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
            takeScreenshot()
        }

        override fun onPermissionDenied(response: PermissionDeniedResponse?) {
            Toast.makeText(this@VideoActivity, R.string.screenshot_failed, Toast.LENGTH_SHORT).show()
        }

        // Continuing at once shows the system request again without any explanation screen of its
        // own.
        override fun onPermissionRationaleShouldBeShown(request: PermissionRequest?, token: PermissionToken?) {
            token?.continuePermissionRequest()
        }
    }

    /** The videos of the queue, when the queue comes from the database. */
    private var videos: List<VideoItem> = emptyList()
    /**
     * playlistId, transferHistory and path are kept from the intent so that openFloatingVideo can
     * pass them on to the service.
     */
    private var playlistId = 0L
    private var transferHistory = false
    private var path: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate so that the inflated views pick it up.
        setTheme(App.Helpers.getThemeResId(true))
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video)
        binding.lifecycleOwner = this
        binding.setPlayer(playerViewModel)

        val exoPlayer = ExoPlayer.Builder(this).build()
        player = exoPlayer
        binding.playerView.player = exoPlayer
        // Later items of a playlist reach showItem through this transition callback; play covers
        // the first one.
        exoPlayer.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                showItem()
            }
        })
        try {
            // The holder lives in the view model and is created only once, so a recreated activity
            // keeps the same equalizer.
            if (playerViewModel.equalizerHolder == null) {
                playerViewModel.equalizerHolder =
                    EqualizerHolder(Equalizer(0, exoPlayer.audioSessionId))
            }
        } catch (e: RuntimeException) {
            // No equalizer on this device: the dialog then works on its own session.
            e.printStackTrace()
        }

        setUpControls()
        loadQueue()
    }

    private fun setUpControls() {
        val root = binding.root
        val playerView = binding.playerView
        root.findViewById<View>(R.id.button_back)!!.setOnClickListener(ClickAdapter(0, this))
        root.findViewById<View>(R.id.button_screenshot)!!
            .setOnClickListener(StoragePermissionClickListener(this))
        root.findViewById<View>(R.id.button_equalizer)!!.setOnClickListener {
            EqualizerDialog().show(supportFragmentManager, null)
        }
        root.findViewById<View>(R.id.button_floating_video)!!.setOnClickListener(ClickDispatcher(0, this))
        val buttonLock = root.findViewById<ImageView>(R.id.button_lock)!!
        buttonLock.setOnClickListener(ToggleLiveDataClickListener(this))
        binding.subtitlesButton.setOnClickListener(SubtitleToggleClickListener(this))
        playerView.findViewById<View>(R.id.button_rewind)!!.setOnClickListener(SeekButtonClickDispatcher(0, this))
        playerView.findViewById<View>(R.id.button_next)!!.setOnClickListener(PlayerClickDispatcher(0, this))
        playerView.setControllerVisibilityListener(
            SubtitleVisibilityListener(
                this,
                playerView.findViewById<View>(R.id.video_content_bottom)!!,
                playerView.findViewById<View>(R.id.bottom_scrim)!!,
                playerView.findViewById<View>(R.id.progress_layout)!!,
                buttonLock
            )
        )

        // Locking turns off the controller so taps no longer show it, and onScroll below checks
        // the same flag, so gestures stop too.
        playerViewModel.locked.observe(this) { isLocked ->
            locked = isLocked == true
            playerView.useController = !locked
            if (locked) {
                playerView.hideController()
            }
            // Only the lock button stays usable while locked.
            val visibility = if (locked) View.INVISIBLE else View.VISIBLE
            for (id in intArrayOf(R.id.button_back, R.id.button_screenshot, R.id.button_equalizer, R.id.button_floating_video)) {
                root.findViewById<View>(id)!!.visibility = visibility
            }
            buttonLock.setImageResource(if (locked) R.drawable.ic_lock else R.drawable.ic_lock_open)
            // The lock button is made visible in both states, since it is the only way out of the
            // lock.
            buttonLock.visibility = View.VISIBLE
        }
        // Only an explicit false hides the subtitles; a null value counts as enabled.
        playerViewModel.subtitlesEnabled.observe(this) { enabled ->
            playerView.subtitleView?.visibility = if (enabled == false) View.GONE else View.VISIBLE
        }
        playerViewModel.overlayVisible.observe(this) { visible ->
            root.findViewById<View>(R.id.dummy_view)!!.visibility = if (visible == true) View.VISIBLE else View.GONE
        }

        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val detector = GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // Mostly horizontal drags and drags with no start event are left to other
                // handlers.
                if (locked || e1 == null || Math.abs(distanceY) < Math.abs(distanceX)) {
                    return false
                }
                // Scroll distance is previous minus current position, so dragging up gives a
                // positive delta. Example: a 50 px move on a 1000 px tall view gives 0.05.
                val delta = distanceY / playerView.height.coerceAtLeast(1)
                playerViewModel.gestureInProgress.value = true
                playerViewModel.overlayVisible.value = true
                if (e1.x > playerView.width / 2f) {
                    // Right half: volume.
                    val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                    val current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    // A full-height drag changes the volume by twice its range. Example: max 15,
                    // delta 0.05 gives round(1.5) = 2 steps up, clamped to 0..15.
                    val volume = (current + Math.round(delta * max * 2)).coerceIn(0, max)
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
                    // Shown as a percentage: volume 10 of max 15 gives 66 through integer
                    // division; a zero max avoids dividing by zero.
                    playerViewModel.volume.value = if (max > 0) volume * 100 / max else 0
                } else {
                    // Left half: the window's brightness.
                    val attributes = window.attributes
                    // A negative value means the window follows the system brightness, so 0.5 is
                    // used as the starting point. Example: 0.5 + 0.05 × 2 = 0.6.
                    val current = if (attributes.screenBrightness < 0) 0.5f else attributes.screenBrightness
                    // The lower bound of 0.01 keeps a drag from going negative, which would hand
                    // control back to the system.
                    attributes.screenBrightness = (current + delta * 2).coerceIn(0.01f, 1f)
                    window.attributes = attributes
                }
                return true
            }
        })
        playerView.setOnTouchListener(GestureTouchListener(detector, this))
    }

    /** Reads the intent and fills the player's queue. */
    private fun loadQueue() {
        val id = intent.getLongExtra("id", 0L)
        playlistId = intent.getLongExtra("playlist_id", 0L)
        transferHistory = intent.getBooleanExtra("transfer_history", false)
        path = intent.getStringExtra("path")
        val position = intent.getLongExtra("playback_position", 0L)
        // Without a row id or a playlist id, only the path is played; with no path either, nothing
        // is queued.
        if (id == 0L && playlistId == 0L) {
            val target = path ?: return
            // Strings with a scheme, such as content or network urls, are parsed as uris; anything
            // else is treated as a local file path.
            val uri = if (target.contains("://")) Uri.parse(target) else Uri.fromFile(File(target))
            // The last path segment becomes the media id, which showItem uses as the title because
            // no database row matches it.
            val name = uri.lastPathSegment ?: target
            play(listOf(MediaItem.Builder().setUri(uri).setMediaId(name).build()), 0, position)
            return
        }
        lifecycleScope.launch {
            val dao = VideoDatabase.getDatabase(applicationContext).videoDao()
            val list = withContext(Dispatchers.IO) {
                if (playlistId != 0L) {
                    // Playlist rows are ordered by the join table's id, so videos play in the
                    // order they were added.
                    dao.getAll(SimpleSQLiteQuery(
                        "SELECT video.* FROM video INNER JOIN video_playlist_video" +
                            " ON video.id = video_playlist_video.video_id" +
                            " WHERE video_playlist_video.video_playlist_id = ?" +
                            " ORDER BY video_playlist_video.id", arrayOf<Any>(playlistId)))
                } else {
                    dao.getAll(SimpleSQLiteQuery("SELECT * FROM video WHERE id = ?", arrayOf<Any>(id)))
                }
            }
            videos = list
            // With no matching id (including id 0 for a plain playlist), indexOfFirst gives -1,
            // which is raised to 0 so playback starts at the first video.
            val start = list.indexOfFirst { it.id == id }.coerceAtLeast(0)
            // Results are applied back on the main thread, since launch runs on lifecycleScope's
            // main dispatcher.
            play(list.map { mediaItem(it) }, start, position)
        }
    }

    private fun mediaItem(video: VideoItem): MediaItem {
        val builder = MediaItem.Builder()
            .setUri(Uri.fromFile(File(video.path())))
            .setMediaId(video.id.toString())
        val subtitles = video.getSubtitleFile()
        // Subtitles are attached only when the file exists, as SubRip selected by default.
        if (subtitles != null && subtitles.exists()) {
            builder.setSubtitleConfigurations(listOf(
                MediaItem.SubtitleConfiguration.Builder(Uri.fromFile(subtitles))
                    .setMimeType(MimeTypes.APPLICATION_SUBRIP)
                    .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                    .build()))
        }
        return builder.build()
    }

    private fun play(items: List<MediaItem>, start: Int, position: Long) {
        val exoPlayer = player ?: return
        // The count is published even for an empty queue, so observers can tell that nothing was
        // found.
        playerViewModel.queueCount.value = items.size
        if (items.isEmpty()) {
            return
        }
        // Starts at item start and position ms, which is how the floating window's return resumes
        // where it left off.
        exoPlayer.setMediaItems(items, start, position)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        showItem()
    }

    /** The item that plays now, when it is a row of the database. */
    private fun currentVideo(): VideoItem? {
        val mediaId = player?.currentMediaItem?.mediaId ?: return null
        // Items built from a bare path have no row in videos, so null is returned for them.
        return videos.firstOrNull { it.id.toString() == mediaId }
    }

    /** Shows the name and the subtitles button of the item that plays. */
    private fun showItem() {
        val exoPlayer = player ?: return
        val video = currentVideo()
        // The row's name is preferred over the raw media id; an empty string covers having no
        // item.
        playerViewModel.track.set(video?.name ?: exoPlayer.currentMediaItem?.mediaId ?: "")
        playerViewModel.subtitlePath.value =
            exoPlayer.currentMediaItem?.localConfiguration?.subtitleConfigurations?.firstOrNull()?.uri?.path ?: ""
    }

    /** Starts the floating video window on the item that plays, asking for the permission first. */
    fun openFloatingVideo() {
        val exoPlayer = player ?: return
        if (!canDrawOverlays()) {
            // Paused while the permission dialog shows; cancelling resumes playback, and the
            // launcher callback decides after a trip to settings.
            exoPlayer.playWhenReady = false
            AlertDialog.Builder(this)
                .setTitle(R.string.overlay_permission_title)
                .setMessage(R.string.overlay_permission_message)
                .setPositiveButton(android.R.string.ok, OverlayPermissionClickListener(this))
                .setNegativeButton(android.R.string.cancel, PlayWhenReadyClickListener(exoPlayer, true))
                .show()
            return
        }
        val video = currentVideo()
        val item = exoPlayer.currentMediaItem ?: return
        val intent = Intent(this, FloatingVideoService::class.java)
        // 0 marks an item with no database row, such as a plain path or stream.
        intent.putExtra("id", video?.id ?: 0L)
        intent.putExtra("name", video?.name ?: item.mediaId)
        intent.putExtra("path", item.localConfiguration?.uri?.toString())
        intent.putExtra("subtitles", item.localConfiguration?.subtitleConfigurations?.firstOrNull()?.uri?.toString())
        intent.putExtra("playlist_id", playlistId)
        intent.putExtra("transfer_history", transferHistory)
        // The service seeks to this position, and finishing right after releases this screen's
        // player in onDestroy.
        intent.putExtra("playback_position", exoPlayer.currentPosition)
        startService(intent)
        finish()
    }

    /** The floating-video button's action, which ClickDispatcher (kind 0) runs 250 ms after the click. */
    fun onDelayedClick() {
        openFloatingVideo()
    }

    /**
     * Before Android 6 the overlay permission is granted at install, so no check is needed.
     */
    private fun canDrawOverlays(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)

    /**
     * How far above the bottom the subtitles sit, as a fraction of the player's height: above the
     * controller's bottom bar while it shows.
     */
    fun getSubtitlePaddingFraction(): Float {
        val playerView = binding.playerView
        val bottom = playerView.findViewById<View>(R.id.video_content_bottom)
        if (playerView.isControllerVisible && bottom != null && playerView.height > 0) {
            // Example: a 150 px bottom bar in a 1000 px tall player adds 0.15 to the default
            // fraction.
            return SubtitleView.DEFAULT_BOTTOM_PADDING_FRACTION + bottom.height.toFloat() / playerView.height
        }
        return SubtitleView.DEFAULT_BOTTOM_PADDING_FRACTION
    }

    /** Saves the picture that shows to the device's pictures. */
    fun takeScreenshot() {
        val surface = binding.playerView.videoSurfaceView
        if (surface is TextureView) {
            // TextureView can hand back its current frame directly; it is null if the surface is
            // not ready.
            val bitmap = surface.bitmap
            if (bitmap != null) {
                saveScreenshot(bitmap)
                return
            }
        } else if (surface is SurfaceView && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
            && surface.width > 0 && surface.height > 0) {
            val bitmap = Bitmap.createBitmap(surface.width, surface.height, Bitmap.Config.ARGB_8888)
            // A SurfaceView's pixels can only be copied through PixelCopy, available from Android
            // 7; the result arrives later on the main looper, so this path returns without a
            // result yet.
            PixelCopy.request(surface, bitmap, { result ->
                if (result == PixelCopy.SUCCESS) saveScreenshot(bitmap) else screenshotFailed()
            }, Handler(Looper.getMainLooper()))
            return
        }
        screenshotFailed()
    }

    private fun screenshotFailed() {
        Toast.makeText(this, R.string.screenshot_failed, Toast.LENGTH_SHORT).show()
    }

    private fun saveScreenshot(bitmap: Bitmap) {
        // The millisecond timestamp gives each screenshot its own file name.
        val name = "screenshot_${System.currentTimeMillis()}.png"
        try {
            val out: OutputStream?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // The insert can return null, and then no stream is opened and the failure toast
                // shows.
                out = uri?.let { contentResolver.openOutputStream(it) }
            } else {
                @Suppress("DEPRECATION")
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                dir.mkdirs()
                out = FileOutputStream(File(dir, name))
            }
            if (out == null) {
                screenshotFailed()
                return
            }
            // use closes the stream even if compress throws; for PNG the quality argument has no
            // effect because the format is lossless.
            out.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        } catch (e: Exception) {
            e.printStackTrace()
            screenshotFailed()
            return
        }
        // A short flash over the video tells the picture was taken.
        val mask = binding.screenshotMask
        mask.visibility = View.VISIBLE
        // The mask stays up for 150 ms.
        mask.postDelayed({ mask.visibility = View.GONE }, 150)
        Toast.makeText(this, R.string.screenshot_saved, Toast.LENGTH_SHORT).show()
    }

    override fun onStop() {
        super.onStop()
        // Pausing when the screen is no longer visible keeps audio from playing in the background.
        player?.playWhenReady = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is detached before the player is released, so it no longer refers to the
        // released player.
        binding.playerView.player = null
        player?.release()
        player = null
    }
}
