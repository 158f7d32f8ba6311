package videos.update

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import app.data.dao.FolderDao2
import entity.FtpServer
import model.ServerSelectEvent
import sk.talberel.videoandmusic.db.VideoDatabase

/**
 * The saved FTP servers and the taps on them: the server list, its options sheet and its form,
 * and the FTP browser's file rows all share this model's one event stream.
 */
class ServerViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val dao: FolderDao2 = VideoDatabase.getDatabase(application).ftpServerDao()

    val servers: LiveData<List<FtpServer>> = dao.getAll()

    /** The server the options sheet and the form act on; null makes the form add a new one. */
    @JvmField
    var selectedServer: FtpServer? = null

    /** ServerSelectEvents: a row tap (action 0) or the id of the button tapped. */
    @JvmField
    val actions = MutableLiveData<Any>()

    fun sendEvent(event: ServerSelectEvent) {
        actions.value = event
    }

    fun observeSelection(owner: LifecycleOwner, onEvent: (Any) -> Unit) {
        actions.observe(owner, onEvent)
    }

    fun getFtpServerById(id: Long): LiveData<FtpServer?> = liveData {
        FtpServerGetByIdContinuation(this@ServerViewModel, id, this).invoke()
    }
}

/** The name the coroutine helpers of this package use for ServerViewModel. */
typealias FtpServerViewModel = ServerViewModel
