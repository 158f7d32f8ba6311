/*
 * Runs the main screen: a drawer, a toolbar with search, layout and filter actions, and a frame
 * that shows one of two content fragments driven by FilterViewModel. onCreate inflates the
 * binding, builds the drawer and subscribes to the view model's streams. Depending on ad-free
 * status and on whether a consent form is available, it then asks for the media permission and
 * puts in the content fragment. Deletes and renames go through the content resolver; when Android
 * 10+ asks for the user's consent, the video is kept in pendingDelete or pendingRename and the
 * matching launcher's callback repeats the call once allowed. Back and home pop the view model's
 * folder stack before closing the drawer or finishing.
 */
package app.listeners

import android.Manifest
import android.app.RecoverableSecurityException
import android.app.SearchManager
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import java.io.File
import sk.talberel.videoandmusic.App
import sk.talberel.videoandmusic.R
import sk.talberel.videoandmusic.databinding.ActivityMainBinding
import app.dialogs.FilterDialog
import app.dialogs.SubtitlesDownloadDialog
import app.dialogs.RemoveAdsDialog
import app.ui.callbacks.FolderListFragment
import app.ui.callbacks.FoldersFragment
import app.callbacks2.show
import videos.update.FilterViewModel
import model.VideoItem
import drawer.DrawerBuilder

/**
 * Abstract so that flavours can fill in launchBillingFlow and loadRewardedAd, which do nothing
 * here.
 */
abstract class MainActivity : BaseThemedActivity() {
    lateinit var binding: ActivityMainBinding
    private lateinit var drawerBuilder: DrawerBuilder
    private val app = App.instance
    val viewModel by viewModels<FilterViewModel>()
    /**
     * Used only for the search delay, so removeCallbacksAndMessages(null) clears nothing but
     * pending searches.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null until onCreateOptionsMenu runs; the display options observer uses ?. so icon changes
     * before then are skipped.
     */
    var layoutMenuItem: MenuItem? = null
    /**
     * True while a folder is open; handleBack and the home button check it before touching the
     * drawer.
     */
    var inFolder = false

    // New display name applied by renameVideo
    @JvmField
    var pendingVideoName = ""

    /**
     * The result is ignored.
     */
    val permissionLauncher = registerForActivityResult(RequestMultiplePermissions()) { }
    val deleteLauncher = registerForActivityResult(StartIntentSenderForResult()) {
        // The user allowed the change of a file the app does not own: it is made now.
        if (it.resultCode == RESULT_OK) pendingDelete?.let { video -> deleteVideo(video) }
    }
    /**
     * Reruns renameVideo on pendingRename, so pendingVideoName must still hold the new name when
     * consent comes back.
     */
    @JvmField
    val renameRequestLauncher = registerForActivityResult(StartIntentSenderForResult()) {
        if (it.resultCode == RESULT_OK) pendingRename?.let { video -> renameVideo(video) }
    }
    /**
     * The result is ignored.
     */
    val securityLauncher = registerForActivityResult(StartActivityForResult()) { }

    // The videos whose delete or rename waits for the user's consent.
    var pendingDelete: VideoItem? = null
    var pendingRename: VideoItem? = null

    @JvmField
    var isBillingFlowLaunching = false
    @JvmField
    var isRewardedAdLoading = false

    /**
     * Closes the drawer first and runs the chosen action 300 ms later, giving the drawer time to
     * close.
     */
    private val drawerItemListener = object : DrawerBuilder.DrawerItemListener {
        override fun onItemClick(itemId: Int) {
            binding.root.closeDrawers()
            // A fresh Handler, not the shared one, so clearing a pending search cannot cancel a
            // drawer action.
            Handler(Looper.getMainLooper()).postDelayed({ handleNavigation(itemId) }, 300)
        }
    }

    /**
     * Delays each search: every change cancels the pending one and schedules a new one 250 ms
     * later, so typing "cat" quickly triggers one search for "cat", not three. newText is passed
     * on even when null.
     */
    private val searchListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String?): Boolean {
            handler.apply {
                removeCallbacksAndMessages(null)
                postDelayed({ viewModel.search(newText) }, 250)
            }
            return true
        }

        // Submitting needs no extra step, since the search already runs on text change.
        override fun onQueryTextSubmit(query: String?): Boolean = true
    }

    /**
     * Order: leave one folder level if inside a folder, else close an open drawer, else finish.
     */
    override fun handleBack() {
        if (inFolder) {
            // pollLast drops the innermost folder; reassigning the value notifies observers. A
            // null stack stays null.
            viewModel.run { folderStack.value = folderStack.value?.apply { pollLast() } }

            // The folder now on top, or null once the stack is empty or null, which means the root
            // list is back.
            val folder = viewModel.folderStack.value?.lastOrNull()

            if (folder == null) {
                inFolder = false
                supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu)
                title = getString(R.string.app_name)
            } else {
                title = folder.name
            }
        } else if (binding.root.isDrawerOpen(GravityCompat.START)) {
            binding.root.closeDrawers()
        } else {
            finish()
        }
    }

    /**
     * Shows one snackbar with the outcome and removes the video from the view model only on
     * success.
     */
    fun deleteVideo(video: VideoItem) {
        val file = File(video.path())
        var message: String? = null

        // A positive id means a MediaStore row exists; otherwise only the path is used.
        if (video.videoId > 0) {
            try {
                val uri = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    video.videoId
                )

                val deleted = contentResolver.delete(uri, null, null)

                // If the resolver removed no row but the file is still there, the file is deleted
                // directly; e.g. deleted = 0 and file.delete() true counts as success.
                message = if (deleted > 0 || (deleted == 0 && file.exists() && file.delete())) {
                    getString(R.string.delete_video_success)
                } else {
                    null
                }
            } catch (e: SecurityException) {
                // On Android 10+ a scoped-storage denial carries a consent intent; launching it
                // asks the user, and deleteLauncher deletes the video once allowed, which reports
                // the result then. Any other denial reports failure since message stays null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && e is RecoverableSecurityException) {
                    val userAction = e.userAction
                    val request = IntentSenderRequest.Builder(userAction.actionIntent.intentSender)
                        .build()
                    pendingDelete = video
                    deleteLauncher.launch(request)
                    // Returns without a snackbar; the rerun from deleteLauncher shows it.
                    return
                }
            }
        } else if (file.exists()) {
            if (file.delete()) {
                message = getString(R.string.delete_video_success)
            } else {
                try {
                    // Second attempt through an rm process; success is judged only by the file
                    // being gone afterwards, and any exception leaves message null.
                    Runtime.getRuntime().exec(arrayOf("rm", video.path())).waitFor()

                    if (!File(video.path()).exists()) {
                        message = getString(R.string.delete_video_success)
                    }
                } catch (e: Exception) {
                }
            }
        }

        // Null here means every path failed.
        if (message == null) {
            message = getString(R.string.delete_video_failed)
        } else {
            viewModel.removeVideo(video)
        }

        Snackbar.make(binding.root, message, 3000).show()
    }

    /**
     * A SecurityException from update reaches the caller; pendingRename is already set by then, so
     * renameRequestLauncher can rerun the call after consent.
     */
    @Throws(SecurityException::class)
    fun renameVideo(video: VideoItem) {
        val values = ContentValues()
        // pendingVideoName must be set before this call; with the default empty string the display name
        // is set to empty.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, pendingVideoName)
        pendingRename = video
        contentResolver.update(Uri.parse(video.uri), values, null, null)
        // Reached only when update did not throw; the list then shows the new name.
        viewModel.updateVideo(video.copy(name = pendingVideoName))
    }

    /**
     * With confirm false the video is deleted at once; with true, only the dialog's positive
     * button deletes it.
     */
    fun confirmDelete(video: VideoItem, confirm: Boolean) {
        if (!confirm) {
            deleteVideo(video)
        } else {
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.delete_video)
                .setMessage(R.string.delete_video_text)
                .setPositiveButton(R.string.delete) { _, _ -> deleteVideo(video) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    /**
     * true puts in FolderListFragment, false FoldersFragment. commitAllowingStateLoss lets this
     * run from observers and the consent callback even after the state has been saved.
     */
    fun replaceContent(showFolders: Boolean) {
        val fragment = when {
            showFolders -> FolderListFragment()
            else -> FoldersFragment()
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_layout, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * After the ads are released, each adapter is handed its own current items again, and the
     * folder list also empties and hides its native ad container.
     */
    fun onAdsRemoved() {
        App.instance.releaseNativeAds()
        when (val fragment = supportFragmentManager.findFragmentById(R.id.frame_layout)) {
            is FolderListFragment -> {
                fragment.adapter.submitItems(fragment.adapter.items)
                fragment.binding.nativeAdContainer.run {
                    removeAllViews()
                    visibility = View.GONE
                }
            }
            is FoldersFragment -> fragment.adapter.submitItems(fragment.adapter.items)
        }
        // Rebuilds the drawer rows after the ad state changed.
        drawerBuilder.updateItems()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu)
        drawerBuilder = DrawerBuilder(this).apply {
            setListener(drawerItemListener)
            setUpRecyclerView()
            updateItems()
        }

        // Taps on folders and videos and the video options reach MultiActionObserver.
        viewModel.observeActions(this)

        // Only entering a folder is handled here; leaving one goes through handleBack or the
        // display options observer below.
        viewModel.observeFolder(this) { folder ->
            if (folder == null) return@observeFolder
            inFolder = true
            title = folder.name
        }

        // The last seen value; content is replaced only when an emission differs from it. E.g.
        // saved false, emission false: nothing; emission true: the fragment is swapped and the
        // value becomes true.
        var displayFolders = viewModel.options.displayFolders
        viewModel.displayOptionsLive.observe(this) {
            if (it.displayAsList) {
                layoutMenuItem?.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_grid))
            } else {
                layoutMenuItem?.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_list))
            }

            if (displayFolders != it.displayFolders) {
                displayFolders = it.displayFolders
                replaceContent(displayFolders)

                // Leaving folder mode resets the title and the home icon and clears the folder
                // stack.
                if (!displayFolders) {
                    inFolder = false
                    supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu)
                    title = getString(R.string.app_name)
                    viewModel.folderStack.value = null
                }
            }
        }

        // Any non-null picker result opens the subtitles download dialog.
        viewModel.folderPickerResults.observe(this) {
            if (it != null) {
                SubtitlesDownloadDialog().show(supportFragmentManager, null)
            }
        }

        // Ad-free users skip consent and billing.
        if (App.isAdFree()) {
            requestPermission {}
            replaceContent(displayFolders)
        } else {
            val consentInfo = App.instance.consentInfo
            if (consentInfo.isConsentFormAvailable()) {
                // Permission and content wait until the consent form finishes.
                consentInfo.showConsentForm(this) {
                    if (consentInfo.canRequestAds()) {
                        App.instance.initializeAds {}
                    }

                    // Billing connects inside the callback, which runs whether the permission is
                    // granted or denied.
                    requestPermission {
                        app.connectBilling()
                        // Each emission dismisses the remove-ads dialog if it is showing.
                        app.adsRemovedLive.observe(this@MainActivity) { removeAdsDialog()?.dismiss() }
                    }
                    replaceContent(displayFolders)
                }
            } else {
                requestPermission {
                    app.connectBilling()
                    app.adsRemovedLive.observe(this@MainActivity) { removeAdsDialog()?.dismiss() }
                }
                replaceContent(displayFolders)
            }
        }
    }

    fun getFilterViewModel(): FilterViewModel = viewModel

    /** Runs the action of the drawer row [itemId]. */
    fun handleNavigation(itemId: Int) {
        MenuActionTask(itemId, this).run()
    }

    /** The permission button asks for the storage permission again. */
    fun retryPermission(button: View) {
        SubscribeClickListener(this, button as android.widget.Button).onClick(button)
    }

    /**
     * Every other action type is ignored.
     */
    fun runAction(action: Any) {
        if (action is SubscribeAction) {
            requestPermission {}
        }
    }

    /** Starts the purchase of the ad removal; the flavour with billing does it. */
    open fun launchBillingFlow() {}

    /** Loads and shows the rewarded ad that removes ads for a day; the flavour with ads does it. */
    open fun loadRewardedAd() {}

    /**
     * Null when no fragment has that tag or it is of another type.
     */
    fun removeAdsDialog(): RemoveAdsDialog? {
        val fragment = supportFragmentManager.findFragmentByTag("dialog_remove_ads")
        return fragment as? RemoveAdsDialog
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        layoutMenuItem = menu.findItem(R.id.layout)
        val filterMenuItem = menu.findItem(R.id.filter_menu)
        val manager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = menu.findItem(R.id.search)?.actionView as SearchView
        searchView.setSearchableInfo(manager.getSearchableInfo(componentName))
        searchView.queryHint = getString(R.string.search)
        searchView.setOnQueryTextListener(searchListener)

        // While the search view is attached, the filter and layout actions are hidden; they come
        // back when it detaches.
        searchView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                filterMenuItem?.isVisible = false
                layoutMenuItem?.isVisible = false
            }

            override fun onViewDetachedFromWindow(v: View) {
                filterMenuItem?.isVisible = true
                layoutMenuItem?.isVisible = true
            }
        })

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home goes back one folder level when inside a folder, otherwise it toggles the drawer.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            if (inFolder) {
                onBackPressed()
            } else if (binding.root.isDrawerOpen(GravityCompat.START)) {
                binding.root.closeDrawers()
            } else {
                binding.root.openDrawer(GravityCompat.START)
            }
            true
        }
        R.id.layout -> {
            // Flips list and grid, saves the options and pushes them to the view model, whose
            // observer then updates the icon.
            viewModel.options.run {
                displayAsList = !displayAsList
                save()
                viewModel.updateDisplayOptions(this)
            }
            true
        }
        R.id.filter_menu -> {
            FilterDialog().show(supportFragmentManager, null)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Reset before refreshing, so one request triggers one reload.
        if (refreshOnResume) {
            refreshOnResume = false
            viewModel.refreshVideos()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        App.instance.releaseNativeAds()
    }

    /**
     * Picks the permission by API level: READ_MEDIA_VIDEO from 13, READ_EXTERNAL_STORAGE on 10 to
     * 12, WRITE_EXTERNAL_STORAGE below 10.
     */
    fun requestPermission(callback: () -> Unit) {
        val permission = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                Manifest.permission.READ_MEDIA_VIDEO
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
            else -> {
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            }
        }

        Dexter.withContext(this)
            .withPermission(permission)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(permission: PermissionGrantedResponse?) {
                    viewModel.refreshVideos()
                    callback()
                }

                // Shows the retry button and flags the denial; callback still runs so startup goes
                // on.
                override fun onPermissionDenied(response: PermissionDeniedResponse?) {
                    binding.buttonPermission.show()
                    binding.buttonPermission.setOnClickListener { retryPermission(binding.buttonPermission) }
                    viewModel.permissionDenied.value = true
                    callback()
                }

                // The dialog cannot be cancelled; OK resumes the request through the token, and a
                // null token leaves it waiting.
                override fun onPermissionRationaleShouldBeShown(
                    request: PermissionRequest?,
                    token: PermissionToken?
                ) {
                    MaterialAlertDialogBuilder(this@MainActivity)
                        .setTitle(R.string.permission_required)
                        .setMessage(R.string.permission_storage_read)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok) { dialog, _ ->
                            dialog.dismiss()
                            token?.continuePermissionRequest()
                        }
                        .show()
                }
            }).check()
    }

    companion object {
        // Set elsewhere to reload the video list when the activity resumes
        @JvmField
        var refreshOnResume = false

        // Rewards earned from the rewarded ad that are not spent yet.
        @JvmField
        var unusedCount = 0
    }
}
