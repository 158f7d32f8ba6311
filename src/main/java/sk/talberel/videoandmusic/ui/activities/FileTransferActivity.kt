/*
 * Hosts a navigation-graph-driven transfer flow whose fragments share two activity-scoped view
 * models. onCreate inflates the binding, copies the "transfer_uri" extra into the playlists view
 * model, wires the action bar and a destination listener to the nav controller, and attaches a
 * banner. handleBack calls finish on the transfer view model's wifiDirectHelper and clears the
 * transfer URI. It then either shows an interstitial and finishes once it is dismissed, when the
 * history screen is showing, or navigates up and finishes when there is nowhere up to go.
 */
package sk.talberel.videoandmusic.ui.activities

import android.os.Bundle
import androidx.activity.viewModels
import ads.InterstitialListener
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.listeners.BaseThemedActivity
import app.listeners.FileTransferNavListener
import app.databinding.ActivityFileTransferBinding
import sk.talberel.videoandmusic.App
import sk.talberel.videoandmusic.R
import sk.talberel.videoandmusic.ui.fragments.TransferHistoryFragment
import videos.update.PlaylistsViewModel
import videos.update.TransferViewModel

class FileTransferActivity : BaseThemedActivity() {

    val transferViewModel: TransferViewModel by viewModels()
    private val playlistsViewModel: PlaylistsViewModel by viewModels()

    lateinit var binding: ActivityFileTransferBinding

    private lateinit var navHostFragment: NavHostFragment

    override fun handleBack() {
        transferViewModel.wifiDirectHelper?.finish()
        playlistsViewModel.transferUri = ""
        // The nav host places its destinations in its own container, so this lookup yields the
        // fragment currently on screen.
        val fragment =
            navHostFragment.childFragmentManager.findFragmentById(R.id.nav_host_fragment)
        if (fragment is TransferHistoryFragment && App.instance.shouldShowAd()) {
            App.instance.showInterstitial(this, object : InterstitialListener {
                override fun onAdDismissed() {
                    finish()
                }
            })
        } else {
            val controller = navHostFragment.navController
            // navigateUp returns false at the graph's start destination, so back there closes the
            // activity.
            if (!controller.navigateUp()) finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFileTransferBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // A missing extra is stored as an empty string, the same value handleBack resets it to.
        playlistsViewModel.transferUri = intent.getStringExtra("transfer_uri") ?: ""

        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        val navController = navHostFragment.navController

        val appBarConfig = AppBarConfiguration.Builder(navController.graph).build()
        NavigationUI.setupActionBarWithNavController(this, navHostFragment.navController, appBarConfig)
        navController.addOnDestinationChangedListener(FileTransferNavListener(this))

        App.instance.attachBanner(binding.adViewContainer, windowManager)
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
