package sk.talberel.videoandmusic.ui.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.a0_2
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import app.listeners.BaseThemedActivity
import app.listeners.FileTransferNavListener
import databinding.ActivityFileTransferBinding
import sk.talberel.videoandmusic.App
import sk.talberel.videoandmusic.R
import sk.talberel.videoandmusic.ui.fragments.TransferHistoryFragment
import videos.update.PlaylistsViewModel
import videos.update.TransferViewModel

class FileTransferActivity : BaseThemedActivity() {

    private val transferViewModel: TransferViewModel by viewModels()
    private val playlistsViewModel: PlaylistsViewModel by viewModels()

    private lateinit var binding: ActivityFileTransferBinding

    private lateinit var navHostFragment: NavHostFragment

    /**
     * Back closes the multicast socket and clears the transfer URI before anything else, so
     * neither survives whether the activity finishes or only pops a screen.
     */
    override fun handleBack() {
        transferViewModel.multicastWiFiSocket?.finish()
        playlistsViewModel.transferUri = ""
        val fragment =
            navHostFragment.childFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // Leaving from the history screen may show an interstitial first; the activity finishes
        // only when the ad's callback fires.
        if (fragment is TransferHistoryFragment && App.getInstance().shouldShowAd()) {
            App.getInstance().showInterstitial(this, object : a0_2 {
                override fun h() {
                    finish()
                }
            })
        } else {
            val controller = navHostFragment.navController
            // navigateUp returns false at the graph's start destination, so Back from there
            // finishes the activity.
            if (!controller.navigateUp()) finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFileTransferBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // A missing extra is stored as an empty string, never null.
        playlistsViewModel.transferUri = intent.getStringExtra("transfer_uri") ?: ""

        // The cast throws if the container holds anything but a NavHostFragment.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        val navController = navHostFragment.navController

        // Top-level destinations come from the graph, so only its start destination shows no Up
        // arrow.
        val appBarConfig = AppBarConfiguration(navController.graph)
        setupActionBarWithNavController(navHostFragment.navController, appBarConfig)
        navController.addOnDestinationChangedListener(FileTransferNavListener(this))

        App.getInstance().attachBanner(binding.adViewContainer, windowManager)
    }
}
