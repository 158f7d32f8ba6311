/*
 * Browses a remote FTP server: a server record loaded by id drives connect, login and the first
 * listing, and taps on rows or Back move between folders. Network calls run on the activity's own
 * IO scope, and each listing ends on the main thread by handing filtered, sorted entries to the
 * adapter and hiding the progress mask. pathStack holds one entry per folder entered and is what
 * Back pops; when it is empty, Back disconnects and closes. Failures while connecting or
 * navigating are posted to errorMessage, whose observer shows a dialog that finishes the screen.
 */
package sk.talberel.videoandmusic.ui.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.BaseThemedActivity
import app.databinding.ActivityFtpServerBinding
import adapters.FtpFileAdapter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import events.ServerSelectEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.net.ftp.FTPClient
import org.apache.commons.net.ftp.FTPFile
import org.apache.commons.net.ftp.FTPReply
import videos.update.ServerViewModel
import java.util.concurrent.ConcurrentLinkedDeque
import kotlin.coroutines.CoroutineContext
import sk.talberel.videoandmusic.R

/**
 * The activity is its own CoroutineScope, so a bare launch runs on Dispatchers.IO under
 * coroutineJob and stops when onDestroy cancels that job.
 */
class FtpServerActivity : BaseThemedActivity(), CoroutineScope {
    companion object {
        /**
         * On success, each slash-separated segment is pushed so Back can undo them one cdup at a
         * time; for example, "a/b" pushes "a" and "b" and titles the screen "b". A refused cwd
         * hides the mask and leaves the stack and list unchanged.
         */
        suspend fun FtpServerActivity.navigateTo(path: String) {
            withContext(Dispatchers.Main) {
                binding.progressBar.show()
                binding.mask.visibility = View.VISIBLE
            }
            // An empty path reloads the current folder
            if (path.isEmpty()) {
                listFiles(currentPath)
                return
            }
            // cwd blocks on the network, so this must be called from a background coroutine.
            val nav = ftpClient.cwd(path)
            if (!FTPReply.isPositiveCompletion(nav)) {
                withContext(Dispatchers.Main) {
                    binding.progressBar.hide()
                    binding.mask.visibility = View.GONE
                }
                return
            }
            val segments = path.split("/")
            pathStack.addAll(segments)
            val newPath = segments.last()
            listFiles(newPath)
        }
    }

    private var busy = false
    private val coroutineJob: Job = Job()

    /**
     * A chosen folder tree keeps read and write permission across restarts; a cancelled picker
     * returns null and is ignored.
     */
    private val pickerLauncher: ActivityResultLauncher<Uri?> = registerForActivityResult(
        ActivityResultContracts.OpenDocumentTree()
    ) {
        it?.let { uri ->
            contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
    }

    lateinit var filesAdapter: FtpFileAdapter
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + coroutineJob

    private var currentFile: FTPFile? = null

    private val viewModel: ServerViewModel by viewModels()

    private val binding by lazy {
        ActivityFtpServerBinding.inflate(layoutInflater)
    }

    private val ftpClient = FTPClient()
    val errorMessage = MutableLiveData<String>()

    /**
     * One entry per folder entered below the starting one, with the shown folder last; it is a
     * concurrent deque because IO coroutines and the main-thread Back handler both change it.
     */
    val pathStack = ConcurrentLinkedDeque<String>()
    var currentPath = ""
    val progress = MutableLiveData<Int>()

    /**
     * The shown folder is popped before the server is asked to go up, so the new last entry, or an
     * empty title at the top level, names the listing. Any exception closes the screen.
     */
    override fun handleBack() {
        val shown = pathStack.pollLast()
        if (shown == null) {
            // This scope is not tied to coroutineJob, so the disconnect still runs after finish
            // triggers onDestroy and cancels that job.
            CoroutineScope(Dispatchers.IO).launch {
                ftpClient.disconnect()
            }
            finish()
            return
        }

        binding.progressBar.show()
        binding.mask.visibility = View.VISIBLE

        launch {
            try {
                val cd = ftpClient.cdup()
                if (FTPReply.isPositiveCompletion(cd)) {
                    listFiles(pathStack.peekLast() ?: "")
                } else {
                    // Refused: the folder stays shown, and its entry goes back on the stack.
                    pathStack.addLast(shown)
                    withContext(Dispatchers.Main) {
                        binding.progressBar.hide()
                        binding.mask.visibility = View.GONE
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                withContext(Dispatchers.Main) {
                    finish()
                }
            }
        }

    }

    /**
     * Lists the server's current working directory; folder only sets the title. Dot entries and
     * anything that is neither a plain file nor a directory are dropped.
     */
    suspend fun listFiles(folder: String) {
        val allFiles = ftpClient.listFiles()

        val filteredFiles = allFiles.filter {
            !listOf(".", "..").contains(it.name) && (it.type == FTPFile.FILE_TYPE || it.isDirectory)
        }

        val list = filteredFiles.toMutableList()

        // Directories first
        if (list.size > 1) {
            // sortWith is stable, so directories move ahead of files and keep the server's order
            // within each group; for example, [f1, d1, f2, d2] becomes [d1, d2, f1, f2].
            list.sortWith { f1: FTPFile, f2: FTPFile -> if (f1.isDirectory == f2.isDirectory) 0 else if (f1.isDirectory) -1 else 1 }
        }

        withContext(Dispatchers.Main) {
            // The empty-state view, mask and title change in the commit callback, once the adapter
            // has taken the new list.
            filesAdapter.submitList(list) {
                binding.noResults.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                binding.progressBar.hide()
                binding.mask.visibility = View.GONE
                title = folder
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A missing extra falls back to id 0.
        val serverId = intent.getLongExtra("id", 0L)
        viewModel.getFtpServerById(serverId).observe(this) {
            it?.let { server ->
                currentPath = server.name
                title = currentPath
                // Steps run in order: connect, login, check the reply, then enter passive mode
                // before the first listing opens a data connection.
                launch {
                    try {
                        ftpClient.connect(server.host, server.port)
                        ftpClient.login(server.username, server.password)
                        // A refused login ends here with the error, instead of listing as nobody.
                        if (!FTPReply.isPositiveCompletion(ftpClient.replyCode)) {
                            errorMessage.postValue(getString(R.string.connection_error_login))
                            return@launch
                        }
                        ftpClient.enterLocalPassiveMode()
                        listFiles(currentPath)
                    } catch (ex: Exception) {
                        errorMessage.postValue(ex.toString())
                    }
                }
            }
        }

        filesAdapter = FtpFileAdapter(viewModel)

        binding.recyclerView.apply {
            adapter = filesAdapter
            layoutManager = LinearLayoutManager(this@FtpServerActivity)
        }

        viewModel.observeSelection(this) { event ->
            when (event) {
                is ServerSelectEvent -> launch {
                    try {
                        // An item that is not an FTPFile throws here, and the exception is shown
                        // as a connection error.
                        val file = event.item as FTPFile
                        // Only the name is sent, so cwd resolves it relative to the shown folder;
                        // if the server refuses it, for example for a plain file, the mask just
                        // hides.
                        navigateTo(file.name)
                    } catch (ex: Exception) {
                        errorMessage.postValue(ex.toString())
                    }
                }
            }
        }

        // Both buttons finish the screen, and the dialog cannot be dismissed any other way.
        errorMessage.observe(this){
            binding.progressBar.hide()
            MaterialAlertDialogBuilder(this)
                .setTitle(R.string.connection_error)
                .setMessage(it)
                .setCancelable(false)
                .setPositiveButton(R.string.edit_server) { _, _ ->
                    finish()
                }
                .setNegativeButton(android.R.string.cancel) { _, _ ->
                    finish()
                }
                .show()
        }

        progress.observe(this) {
            binding.downloadProgress.text = "$it%"
            binding.downloadProgressBar.setProgressCompat(it, true)
        }

        binding.downloadAbort.setOnClickListener {
            busy = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The screen's own work stops with it; disconnect below ends a call that still waits.
        coroutineJob.cancel()
        CoroutineScope(Dispatchers.IO).launch {
            ftpClient.disconnect()
        }
    }
}
