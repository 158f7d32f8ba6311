/*
 * A setup screen that waits for three prerequisites: location permission, location services, and
 * Wi-Fi Direct being enabled. Each is held in observable state, and its observer swaps a button
 * for a check icon and then re-runs the readiness check. Once all three hold, the check writes
 * true under "transfer_ready" in the previous back stack entry's saved state and navigates up.
 * Receivers for Wi-Fi P2P state and location provider changes are registered in onResume and
 * unregistered in onPause. The WifiDirectHelper is cached on the activity-scoped view model, so a
 * recreated fragment reuses it.
 */
package sk.talberel.videoandmusic.ui.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.net.wifi.p2p.WifiP2pManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.NavHostFragment
import app.databinding.TransferSetupBinding
import listeners.LocationClickListener
import listeners.PermissionClickListener
import listeners.WifiClickListener
import sk.talberel.videoandmusic.App
import sk.talberel.videoandmusic.R
import videos.update.TransferViewModel
import app.callbacks2.WifiDirectHelper

class TransferSetupFragment : Fragment() {

    /**
     * Activity-scoped, so the cached helper and wifiState outlive this fragment.
     */
    private val viewModel: TransferViewModel by activityViewModels()
    /**
     * Set only by the wifiState observer and read by the readiness check.
     */
    private var wifiEnabled: Boolean = false
    private val locationReceiver = LocationReceiver()

    /**
     * Both start with no value, so the `== true` checks fail until onResume assigns them.
     */
    private val permissionGranted: MutableLiveData<Boolean> = MutableLiveData()
    private val locationEnabled: MutableLiveData<Boolean> = MutableLiveData()

    private lateinit var binding: TransferSetupBinding
    private lateinit var wifiDirect: WifiDirectHelper
    private lateinit var savedStateHandle: SavedStateHandle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_transfer_setup, container, false)
        binding = TransferSetupBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reuse the cached helper if present; otherwise create one and store it on the view model.
        val helper = viewModel.wifiDirectHelper ?: WifiDirectHelper(viewModel.getApplication(), viewModel)
            .also {
                viewModel.wifiDirectHelper = it
            }
        wifiDirect = helper
        wifiDirect.register(listOf((WifiP2pManager.WIFI_P2P_STATE_CHANGED_ACTION)))

        // The readiness result is reported back to the previous destination
        savedStateHandle = NavHostFragment.findNavController(this).previousBackStackEntry?.savedStateHandle ?: return

        // Reset first, so the previous destination sees "not ready" until every condition is met.
        savedStateHandle["transfer_ready"] = false

        // Runtime permissions exist only from API 23 (M), so the permission row is hidden on older
        // devices.
        binding.layoutPermission.visibility =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) View.VISIBLE else GONE

        permissionGranted.observe(viewLifecycleOwner) {
            binding.iconPermission.visibility = if (it) View.VISIBLE else GONE
            binding.buttonPermission.visibility = if (it) GONE else View.VISIBLE
            // Every observer calls the check, because any of the three conditions may be the last
            // to become true.
            checkTransferReady(this)
        }

        locationEnabled.observe(viewLifecycleOwner) {
            binding.buttonLocation.visibility = if (it) GONE else View.VISIBLE
            binding.iconLocation.visibility = if (it) View.VISIBLE else GONE
            checkTransferReady(this)

        }
        viewModel.wifiState.observe(viewLifecycleOwner) {
          // Only WIFI_P2P_STATE_ENABLED counts; any other state shows the Wi-Fi button.
          wifiEnabled = it== WifiP2pManager.WIFI_P2P_STATE_ENABLED
            binding.buttonWifi.visibility = if (wifiEnabled) GONE else View.VISIBLE
            binding.iconWifi.visibility = if (wifiEnabled) View.VISIBLE else GONE
            checkTransferReady(this)
        }

        binding.buttonPermission.setOnClickListener(
            PermissionClickListener(2, this)
        )
        binding.buttonLocation.setOnClickListener(
            LocationClickListener(2, this)
        )

        val manager = requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        binding.buttonWifi.setOnClickListener(
            WifiClickListener(
                this,
                1,
                manager
            )
        )
    }

    override fun onPause() {
        super.onPause()
        val receiver = wifiDirect.receiver
        val context = requireContext()
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // is caught here.
        try {
            context.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        try {
            requireContext().unregisterReceiver(locationReceiver)
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, because the user may have changed permission or location
        // settings outside the app.
        permissionGranted.value = App.Helpers.hasLocationPermission
        locationEnabled.value = App.Helpers.isGpsEnabled
        val helper = wifiDirect
        requireContext().registerReceiver(helper.receiver, helper.intentFilter)
        val context = requireContext()
        val filter = IntentFilter().apply { addAction(LocationManager.PROVIDERS_CHANGED_ACTION) }
        // Location services can be toggled while the screen is visible; the receiver re-reads GPS
        // state when providers change.
        context.registerReceiver(locationReceiver, filter)
    }

    inner class LocationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                // postValue delivers the update on the main thread, where the observer re-runs the
                // readiness check.
                locationEnabled.postValue(App.Helpers.isGpsEnabled)
            }
        }
    }

    companion object {
        const val STATE_NONE: Int = 0

        /**
         * Example: Wi-Fi enabled and permission true but location still null gives no navigation;
         * once location turns true, the flag is set and the screen pops.
         */
        private fun checkTransferReady(fragment: TransferSetupFragment) {
            if (fragment.wifiEnabled && fragment.permissionGranted.value == true && fragment.locationEnabled.value == true) {
                fragment.savedStateHandle["transfer_ready"] = true
                NavHostFragment.findNavController(fragment).navigateUp()
            }

        }
    }
}
