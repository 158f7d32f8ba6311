package videos.update

import android.app.Application
import android.net.Uri
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pDeviceList
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import app.callbacks2.WifiDirectHelper
import entity.HistoryItem
import model.ServerSelectEvent
import sk.talberel.videoandmusic.models.FileInfo

/**
 * The state of a Wi-Fi Direct transfer, shared by the transfer screens of FileTransferActivity:
 * the role, the peers, the connection, the file on its way and the progress of both sides. A
 * finished transfer is added to the history.
 */
class TransferViewModel(application: Application) : TransferHistoryViewModel(application) {

    /** The one helper of the transfer screens: every screen and every view uses this helper. */
    var wifiDirectHelper: WifiDirectHelper? = null

    /** This side sends (it picked a file) or receives. */
    @JvmField var isSender = false

    /** A file to send was picked: this side sends once the connection is up. */
    @JvmField var filePicked = false

    @JvmField var selectedUri: Uri? = null

    /** The file being transferred: the picked file on the sender, the place to save on the receiver. */
    @JvmField var fileUri: Uri? = null

    /** A peer is connected. */
    @JvmField var ready = false

    /** WifiP2pManager.WIFI_P2P_STATE_ENABLED or WIFI_P2P_STATE_DISABLED. */
    @JvmField val wifiState = MutableLiveData<Int>()

    @JvmField val peers = MutableLiveData<WifiP2pDeviceList>()

    /** The device at the other end of the connection. */
    @JvmField val peer = MutableLiveData<WifiP2pDevice?>()

    /** Group owner: the client greeted it, so its address is known. */
    @JvmField val connected = MutableLiveData<Boolean>()

    /** Client: the group owner received its greeting. */
    @JvmField val connectionInitialized = MutableLiveData<Boolean>()

    /** The file offered by the sender (state SENDING_FILE_INFO) or accepted by the receiver (READY_FOR_TRANSFER). */
    @JvmField val fileInfo = MutableLiveData<FileInfo?>()

    /** Received and sent percentage. */
    @JvmField val progress = MutableLiveData<Float>()
    @JvmField val sendProgress = MutableLiveData<Float>()

    /** The file was received and written, or sent. */
    @JvmField val completed = MutableLiveData<Boolean>()
    @JvmField val fileSent = MutableLiveData<Boolean>()

    @JvmField val errorMessage = MutableLiveData<String>()
    @JvmField val messageLive = MutableLiveData<String>()

    /** Becomes WifiDirectHelper.COMPLETE when a transfer finished; IDLE again once reset. */
    @JvmField val transferStatus = MutableLiveData<Int>(WifiDirectHelper.IDLE)

    /** Between tapping a peer and the end of the transfer. */
    @JvmField val transferring = MutableLiveData<Boolean>(false)

    /**
     * Both connected and connectionInitialized feed this, so the flag set last decides: false on
     * either one turns ready off even while the other is still true.
     */
    private val readyLive = MutableLiveData<Boolean>()

    /**
     * A null value counts as not connected.
     */
    private val connectionObserver = Observer<Boolean> { up ->
        ready = up == true
        readyLive.value = ready
    }

    /**
     * A received file is stored with isSent false; the false written by reset is ignored, so reset
     * never adds a history row.
     */
    private val receivedObserver = Observer<Boolean> { done -> if (done == true) finishTransfer(false) }

    private val sentObserver = Observer<Boolean> { done -> if (done == true) finishTransfer(true) }

    /**
     * observeForever because a view model has no lifecycle owner; onCleared has to remove each
     * observer, or they keep running after the screens are gone.
     */
    init {
        connected.observeForever(connectionObserver)
        connectionInitialized.observeForever(connectionObserver)
        completed.observeForever(receivedObserver)
        fileSent.observeForever(sentObserver)
    }

    override fun onCleared() {
        connected.removeObserver(connectionObserver)
        connectionInitialized.removeObserver(connectionObserver)
        completed.removeObserver(receivedObserver)
        fileSent.removeObserver(sentObserver)
        // The observers are removed before the helper finishes, so anything it writes while
        // finishing no longer reaches them.
        wifiDirectHelper?.finish()
    }

    /** Records the finished transfer in the history and reports it complete. */
    private fun finishTransfer(sent: Boolean) {
        // A history row needs both the file info and the uri; without either, the transfer is
        // still reported COMPLETE but nothing is recorded.
        val info = fileInfo.value
        val uri = fileUri
        if (info != null && uri != null) {
            insert(
                HistoryItem(
                    uri = uri.toString(),
                    name = info.fileName(),
                    size = info.size,
                    mimeType = info.mimeType,
                    extension = info.extension,
                    isSent = sent,
                    duration = info.duration,
                    date = System.currentTimeMillis()
                )
            )
        }
        transferring.value = false
        // Set after transferring, so an observer of transferStatus already sees transferring
        // false.
        transferStatus.value = WifiDirectHelper.COMPLETE
    }

    /** Clears the connection and transfer state, so the next transfer starts afresh. */
    fun reset() {
        // Writing false to connected and connectionInitialized runs connectionObserver, which
        // turns readyLive false as well.
        ready = false
        connected.value = false
        connectionInitialized.value = false
        // observeFileInfo filters out null, so its observers see no change here.
        fileInfo.value = null
        completed.value = false
        fileSent.value = false
        peer.value = null
        transferring.value = false
        transferStatus.value = WifiDirectHelper.IDLE
    }

    /** A tap on a peer row (WifiDeviceClickListener): connect to that device. */
    fun sendEvent(event: ServerSelectEvent) {
        // A tap on a row that does not hold a WifiP2pDevice is ignored and changes nothing.
        val device = event.item as? WifiP2pDevice ?: return
        peer.value = device
        transferring.value = true
        // peer and transferring are already set, so the screens show the chosen device even when
        // no helper is set and nothing connects.
        wifiDirectHelper?.connect(device)
    }

    fun observeDevices(owner: LifecycleOwner, observer: Observer<in WifiP2pDeviceList>) {
        peers.observe(owner, observer)
    }

    fun observeTransfers(owner: LifecycleOwner, onStatus: (Int) -> Unit) {
        transferStatus.observe(owner) { onStatus(it) }
    }

    fun observeReady(owner: LifecycleOwner, onReady: (Boolean) -> Unit) {
        readyLive.observe(owner) { onReady(it) }
    }

    /** The connection to the peer is up: the observer starts the send or the receive. */
    fun observeUseCase(owner: LifecycleOwner, observer: Observer<in Boolean>) {
        // Gets false too when the connection drops or on reset, so the observer has to check the
        // value before it starts a send or a receive.
        readyLive.observe(owner, observer)
    }

    fun observePeer(owner: LifecycleOwner, onPeer: (WifiP2pDevice?) -> Unit) {
        peer.observe(owner) { onPeer(it) }
    }

    /** The peers as a list. */
    fun observeFileList(owner: LifecycleOwner, onList: (List<WifiP2pDevice>?) -> Unit) {
        // Each call makes its own mapping; until peers is first set the observer is not called,
        // and toList hands over a new list on each change.
        val list: LiveData<List<WifiP2pDevice>> = peers.map { it.deviceList.toList() }
        list.observe(owner) { onList(it) }
    }

    fun observeTransferring(owner: LifecycleOwner, onTransferring: (Boolean) -> Unit) {
        transferring.observe(owner) { onTransferring(it) }
    }

    /** The file info that arrives from the peer or that this side sent. */
    fun observeFileInfo(owner: LifecycleOwner, observer: Observer<in FileInfo>) {
        // Null, as written by reset, is never passed on, so the observer gets only real files.
        fileInfo.observe(owner) { info -> if (info != null) observer.onChanged(info) }
    }
}
