/*
 * Runs one side of a Wi-Fi Direct file transfer, sending or receiving as
 * transferViewModel.isSender says, with a WifiDirectHelper kept in the activity-scoped
 * TransferViewModel. The helper's broadcast receiver is registered while the fragment is resumed,
 * and the view reacts to the view model's observable streams. If location permission, Wi-Fi or GPS
 * is off, the fragment sends the user to the setup destination instead. A completed transfer, a
 * declined save or a "transfer_ready" value of false all lead to resetTransfer, which disconnects
 * and restarts the navigation graph.
 */
package sk.talberel.videoandmusic.ui.fragments

import android.content.Context
import android.net.wifi.WifiManager
import android.net.wifi.p2p.WifiP2pManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.WifiDeviceAdapter
import app.ui.callbacks.DeviceListObserver
import androidx.databinding.DataBindingUtil
import androidx.activity.result.contract.ActivityResultContracts
import app.databinding.BaseNativeAdFullWidthBinding
import app.databinding.FragmentTransferBinding
import kotlin.random.Random
import sk.talberel.videoandmusic.App
import sk.talberel.videoandmusic.R
import videos.update.PlaylistsViewModel
import videos.update.TransferViewModel
import app.callbacks2.WifiDirectHelper
import android.net.Uri
import app.listeners.MultiActionObserver
import app.playback.TransferObserver
import com.google.android.gms.ads.nativead.NativeAd
import sk.talberel.videoandmusic.models.FileInfo

class TransferFragment : Fragment() {
    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    lateinit var binding: FragmentTransferBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTransferBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Assigned in onViewCreated, which runs before onResume, so the receiver exists by the time it
     * is registered.
     */
    lateinit var wifiDirect: WifiDirectHelper

    val transferViewModel: TransferViewModel by activityViewModels()

    private val sharedViewModel: PlaylistsViewModel by activityViewModels()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created; the callback gets null when the user cancels the picker.
     */
    @JvmField val activityLauncher = registerForActivityResult(ActivityResultContracts.CreateDocument()) { uri -> saveReceivedFile(uri) }

    override fun onPause() {
        super.onPause()
        // Unregistering a receiver that was never registered throws IllegalArgumentException;
        // catching it lets onPause finish normally.
        try {
            requireContext().unregisterReceiver(wifiDirect.receiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister in onPause. On the first resume the filters added in
        // onViewCreated are already in place.
        requireContext().registerReceiver(wifiDirect.receiver, wifiDirect.intentFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Kept in the activity-scoped view model so it outlives a recreated view; a new helper is
        // built only when none is stored yet.
        val wifiDirectHelper = transferViewModel.wifiDirectHelper ?:
            WifiDirectHelper(transferViewModel.getApplication(), transferViewModel)
                .apply { transferViewModel.wifiDirectHelper = this }
        wifiDirect = wifiDirectHelper

        (activity as? AppCompatActivity)?.supportActionBar
                ?.setTitle(getString(if (transferViewModel.isSender) R.string.send_file else R.string.receive_file))

        // All three must hold. If any is missing, the transfer UI is skipped and the setup screen
        // opens instead.
        if (App.Helpers.hasLocationPermission
                && (App.instance.getSystemService(Context.WIFI_SERVICE) as WifiManager).isWifiEnabled
                && App.Helpers.isGpsEnabled
        ) {
            // Hands the helper the four Wi-Fi P2P broadcast actions its receiver reacts to.
            wifiDirect.addFilters(listOf(WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION,
                    WifiP2pManager.WIFI_P2P_CONNECTION_CHANGED_ACTION,
                    WifiP2pManager.WIFI_P2P_THIS_DEVICE_CHANGED_ACTION,
                    WifiP2pManager.WIFI_P2P_PEERS_CHANGED_ACTION))
            if (transferViewModel.isSender) {
                binding.layoutSender.visibility = View.VISIBLE
                // The sender picks a peer from this list; DeviceListObserver pushes discovered
                // devices into the adapter.
                val adapter = WifiDeviceAdapter(transferViewModel)
                binding.recyclerView.adapter = adapter
                binding.recyclerView.layoutManager = LinearLayoutManager(this.requireContext())
                transferViewModel.observeDevices(viewLifecycleOwner,
                    DeviceListObserver(adapter, this))
                // Bound to the view, so a recreated view does not add a second observer.
                transferViewModel.observeTransfers(viewLifecycleOwner) { status ->
                    if (status == WifiDirectHelper.COMPLETE) {
                        resetTransfer()
                    }
                }

                // No ad is shown on the sending side.
                binding.nativeAdContainer.visibility = View.GONE
            } else {
                binding.layoutStatus.visibility = View.VISIBLE
                // The receiver too goes back to the history once its file is written.
                transferViewModel.observeTransfers(viewLifecycleOwner) { status ->
                    if (status == WifiDirectHelper.COMPLETE) {
                        resetTransfer()
                    }
                }
                // Reads the ads present right now; ads that arrive later are not shown on this
                // screen.
                val nativeAds = App.Helpers.instance.nativeAdsLive.value
                binding.nativeAdContainer.removeAllViews()
                if (nativeAds != null && nativeAds.isNotEmpty()) {
                    // show one randomly chosen native ad
                    val ad = nativeAds[Random.nextInt(nativeAds.size)]

                    // Inflated with attachToRoot false and then added by hand below, so the
                    // container holds exactly one ad after the removeAllViews above.
                    val adBinding = DataBindingUtil.inflate<BaseNativeAdFullWidthBinding>(
                        layoutInflater, R.layout.item_native_ad_full_width, binding.nativeAdContainer, false
                    )

                    adBinding.nativeAdView.setNativeAd(ad as NativeAd)
                    this.binding.nativeAdContainer.addView(adBinding.root)
                    this.binding.nativeAdContainer.visibility = View.VISIBLE
                }
            }
            // The "searching" indicator stays visible until the connection reports ready.
            transferViewModel.observeReady(viewLifecycleOwner) { ready ->
                binding.searchingDevices.visibility = if (ready) View.GONE else View.VISIBLE
            }
            transferViewModel.observeUseCase(viewLifecycleOwner, MultiActionObserver(1, this))
            // The file info the peer sends, or this side sent: the save prompt and the start of the transfer.
            transferViewModel.observeFileInfo(viewLifecycleOwner, TransferObserver(this))
            transferViewModel.observePeer(viewLifecycleOwner) { device ->
                binding.status.text = device?.deviceName
            }
            // A null list is treated like an empty one and hides the list.
            transferViewModel.observeFileList(viewLifecycleOwner) { list ->
                binding.recyclerView.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            // The list is disabled while bytes are moving, so no other device can be picked
            // mid-transfer.
            transferViewModel.observeTransferring(viewLifecycleOwner) { transferring ->
                binding.recyclerView.isEnabled = !transferring
            }
            // A step of the connection or of the transfer that failed is told once.
            transferViewModel.errorMessage.observe(viewLifecycleOwner) { message ->
                if (message != null) {
                    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                    // Clearing the value stops the same message from showing again when a
                    // recreated view observes the same LiveData.
                    transferViewModel.errorMessage.value = null
                }
            }
        } else {
            NavHostFragment.findNavController(this).navigate(R.id.nav_transfer_setup)
        }
    }

    fun resetTransfer() {
        // Empties the status text shared with the playlists screen before leaving.
        sharedViewModel.statusMessage = ""
        wifiDirect.disconnect()
        // restart the graph and drop the current back stack
        NavHostFragment.findNavController(this).let{
            // Navigating to the graph's own id with an inclusive popUpTo clears the whole back
            // stack and opens the start destination fresh.
            val id = it.graph.id
            it.navigate(
                id,
                null,
                NavOptions.Builder().setPopUpTo(id, true).build()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // reset when the current back stack entry reports that the transfer is not ready
        NavHostFragment.findNavController(this).currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<Boolean>("transfer_ready").observe(entry) { ready ->
                if (!ready) {
                    resetTransfer()
                }
            }
        }
    }

    /**
     * The place the user picked for the received file: the receiver accepts the offer with it,
     * and the bytes are then written there. No place picked declines the offer.
     */
    private fun saveReceivedFile(uri: Uri?) {
        // Without a pending offer there is nothing to accept, so a late picker result is ignored.
        val info = transferViewModel.fileInfo.value ?: return
        // A cancelled picker declines the offer and tears the connection down.
        if (uri == null) {
            resetTransfer()
            return
        }
        // Stored so the receiving code knows where to write the incoming bytes.
        transferViewModel.fileUri = uri
        // Sends the same details back with READY_FOR_TRANSFER, telling the sender to start
        // sending.
        wifiDirect.sendFileInfo(
            FileInfo(info.displayName, info.size, info.mimeType, info.extension, info.duration,
                FileInfo.READY_FOR_TRANSFER)
        )
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
