package app.callbacks2

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WpsInfo
import android.net.wifi.p2p.WifiP2pConfig
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pDeviceList
import android.net.wifi.p2p.WifiP2pGroup
import android.net.wifi.p2p.WifiP2pInfo
import android.net.wifi.p2p.WifiP2pManager
import android.os.Looper
import java.io.ObjectOutputStream
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sk.talberel.videoandmusic.models.FileInfo
import videos.update.TransferViewModel

/**
 * Wi-Fi Direct for the transfer screens: the P2P broadcasts, peer discovery, the connection to a
 * peer and the sockets of a transfer. The peer's address is [hostAddress]: the group owner's
 * address from the connection info on the client, the client's address from its greeting on the
 * group owner. Ports: 5555 the client's greeting, 6666 the file info, 7777 the file's bytes.
 */
class WifiDirectHelper(val application: Application, @JvmField val viewModel: TransferViewModel) {

    /**
     * The cast is to a non-null type, so a null service makes construction throw.
     */
    @JvmField val manager: WifiP2pManager =
        application.getSystemService(Context.WIFI_P2P_SERVICE) as WifiP2pManager

    /**
     * Main looper: the P2P callbacks run on the main thread, which is why they set LiveData values
     * directly. No channel listener, so a lost channel is not reported.
     */
    @JvmField val channel: WifiP2pManager.Channel =
        manager.initialize(application, Looper.getMainLooper(), null)

    /**
     * Empty until register adds actions.
     */
    @JvmField val intentFilter = IntentFilter()

    @JvmField val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            handle(intent)
        }
    }

    /** The address of the peer, empty while not connected. */
    @JvmField var hostAddress: String = ""

    /** This device's WifiP2pDevice status: WifiP2pDevice.CONNECTED (0) once a group is formed. */
    @JvmField var connectionState: Int = WifiP2pDevice.UNAVAILABLE

    /** The attempts used by the greeting or the send that is retrying. */
    @JvmField var retryCount = 0

    /** The last server socket listened on (5555, 6666 or 7777). */
    @JvmField var serverSocket: ServerSocket? = null

    /** The socket the file's bytes were sent on. */
    @JvmField var connectedSocket: Socket? = null

    /** Adds broadcast actions the receiver listens to. */
    fun register(actions: List<String>) {
        for (action in actions) {
            // Checked so a repeated register does not add an action twice.
            if (!intentFilter.hasAction(action)) intentFilter.addAction(action)
        }
    }

    /** Adds broadcast actions and starts looking for peers. */
    fun addFilters(actions: List<String>) {
        register(actions)
        // Success only means discovery started; peers arrive through
        // WIFI_P2P_PEERS_CHANGED_ACTION.
        manager.discoverPeers(channel, object : WifiP2pManager.ActionListener {
            override fun onSuccess() {}

            override fun onFailure(reason: Int) {
                // reason is a WifiP2pManager code such as ERROR, P2P_UNSUPPORTED or BUSY.
                viewModel.errorMessage.value = "Peer discovery failed ($reason)"
            }
        })
    }

    private fun handle(intent: Intent) {
        when (intent.action) {
            // A broadcast without the extra counts as disabled.
            WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION ->
                viewModel.wifiState.value = intent.getIntExtra(
                    WifiP2pManager.EXTRA_WIFI_STATE, WifiP2pManager.WIFI_P2P_STATE_DISABLED
                )

            WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION -> {
                val peers: WifiP2pDeviceList? =
                    intent.getParcelableExtra(WifiP2pManager.EXTRA_P2P_DEVICE_LIST)
                // The list comes in the broadcast when present; otherwise it is asked of the
                // manager.
                if (peers != null) PeerListHandler(this).onPeersAvailable(peers)
                else manager.requestPeers(channel, PeerListHandler(this))
            }

            WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION -> {
                val info: WifiP2pInfo? = intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_INFO)
                if (info != null && info.groupFormed) {
                    connectionState = WifiP2pDevice.CONNECTED
                    val group: WifiP2pGroup? =
                        intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_GROUP)
                    if (group != null) {
                        viewModel.peer.value =
                            if (group.isGroupOwner) group.clientList.firstOrNull() else group.owner
                    }
                    // Asked only once a group is formed.
                    manager.requestConnectionInfo(channel, ConnectionInfoHandler(this))
                } else if (connectionState == WifiP2pDevice.CONNECTED) {
                    connectionState = WifiP2pDevice.AVAILABLE
                    hostAddress = ""
                }
            }

            WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION -> {
                val device: WifiP2pDevice? =
                    intent.getParcelableExtra(WifiP2pManager.EXTRA_WIFI_P2P_DEVICE)
                // This device's own status replaces whatever the connection broadcast set.
                if (device != null) connectionState = device.status
            }
        }
    }

    /** Connects to a peer; the connection broadcast then brings the connection info. */
    fun connect(device: WifiP2pDevice) {
        val config = WifiP2pConfig()
        config.deviceAddress = device.deviceAddress
        // Push-button WPS setup.
        config.wps.setup = WpsInfo.PBC
        // Success only means the request was accepted; the connection broadcast follows.
        manager.connect(channel, config, object : WifiP2pManager.ActionListener {
            override fun onSuccess() {}

            override fun onFailure(reason: Int) {
                viewModel.transferring.value = false
                viewModel.errorMessage.value = "Connection failed ($reason)"
            }
        })
    }

    /**
     * Sends the file info to the peer's port 6666: the offer of a file (SENDING_FILE_INFO) or the
     * receiver's acceptance (READY_FOR_TRANSFER). Once sent, this side's view model holds it too.
     */
    fun sendFileInfo(fileInfo: FileInfo) {
        // On the IO dispatcher, so the view model is updated with postValue; GlobalScope ties the
        // send to no screen.
        GlobalScope.launch(Dispatchers.IO) {
            var attempt = 0
            while (true) {
                try {
                    Socket().use { socket ->
                        socket.bind(null)
                        // A refused connection throws ConnectException, a SocketException, so it
                        // is retried below.
                        socket.connect(InetSocketAddress(hostAddress, FILE_INFO_PORT))
                        // Java serialization: FileInfo must be Serializable and the reading side
                        // needs the same class.
                        val output = ObjectOutputStream(socket.getOutputStream())
                        output.writeObject(fileInfo)
                        // Flushed before use closes the socket, which does not flush the object
                        // stream's buffer.
                        output.flush()
                    }
                    // Posted only after a successful send.
                    viewModel.fileInfo.postValue(fileInfo)
                    return@launch
                } catch (e: SocketException) {
                    // The peer may not listen yet: retried as the other senders do, 31 attempts.
                    if (attempt++ >= MAX_RETRIES) {
                        viewModel.errorMessage.postValue(e.message)
                        return@launch
                    }
                    // At most 30 waits of 100 ms, about 3 s, before the error is reported.
                    delay(RETRY_DELAY_MS)
                } catch (e: Exception) {
                    // Any other failure is reported at once without a retry.
                    e.printStackTrace()
                    viewModel.errorMessage.postValue(e.message)
                    return@launch
                }
            }
        }
    }

    /** Closes the sockets still open. */
    fun finish() {
        // Closed in separate try blocks so a failure on one still closes the other; close errors
        // are ignored.
        try {
            serverSocket?.close()
        } catch (e: Exception) {
        }
        try {
            connectedSocket?.close()
        } catch (e: Exception) {
        }
    }

    /** Leaves the group and clears the connection and transfer state. */
    fun disconnect() {
        hostAddress = ""
        // Set before removeGroup, so the connection broadcast that follows finds no CONNECTED
        // state to reset.
        connectionState = WifiP2pDevice.AVAILABLE
        retryCount = 0
        finish()
        // No listener: the outcome of leaving the group is not reported.
        manager.removeGroup(channel, null)
        viewModel.reset()
    }

    companion object {
        /** The transfer states of TransferViewModel.transferStatus. */
        const val IDLE = 0
        const val COMPLETE = 1

        /**
         * The greeting (5555) and byte (7777) ports are not named here.
         */
        const val FILE_INFO_PORT = 6666

        /**
         * Checked before the increment, so 30 gives 31 attempts.
         */
        const val MAX_RETRIES = 30
        const val RETRY_DELAY_MS = 100L
    }
}
