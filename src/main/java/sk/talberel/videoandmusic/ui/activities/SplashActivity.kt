/*
 * Picks the screen that follows the splash and starts it only when the activity is not paused and
 * the delay has cleared. Each onResume posts a 250 ms delay that clears delayPending, and
 * onDelayFinished, called from outside, can clear it as well. Both paths then call
 * navigateToNextScreen, and the isFinishing check keeps the second call from starting a screen
 * again. onCreate also records Wi-Fi Direct availability on the app and observes adsRemovedLive
 * through SplashObserver. The target is the privacy screen until privacy is accepted, then the
 * main screen, or SecurityActivity in mode 2 when a password is stored.
 */
package sk.talberel.videoandmusic.ui.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.net.wifi.p2p.WifiP2pManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import observers.SplashObserver
import sk.talberel.videoandmusic.App
import sk.talberel.videoandmusic.R
import app.callbacks2.AppPrefs
import app.callbacks2.FormatUtils

class SplashActivity : AppCompatActivity() {
    /**
     * Cleared by either the posted delay or onDelayFinished, and navigation waits while it is
     * true.
     */
    private var delayPending: Boolean = true
    /**
     * True between onPause and onResume, so a delay that fires in the background does nothing and
     * the next resume posts a fresh one.
     */
    private var paused: Boolean = false

    private val app: App = App.instance

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(App.Helpers.getThemeResId(false))

        FormatUtils.setupWindow(window)

        setContentView(R.layout.activity_splash)

        val actionBar = supportActionBar
        if (actionBar != null)
            actionBar.hide()

        // Wi-Fi Direct support needs the system feature, P2P support on the Wi-Fi manager and a
        // P2P service instance; wifiDirectSupported is set only when all three hold.
        if (app.packageManager.hasSystemFeature(PackageManager.FEATURE_WIFI_DIRECT)) {
            val wifiManager =
                app.applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
            if (wifiManager.isP2pSupported) {
                val manager =
                    app.getSystemService(WIFI_P2P_SERVICE)
                if (manager is WifiP2pManager) {
                    app.wifiDirectSupported = true
                }
            }
        }

        app.refreshState()

        app.adsRemovedLive
            .observe(this, SplashObserver(this))
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        paused = false
        Handler(Looper.getMainLooper()).postDelayed({
            delayPending = false
            navigateToNextScreen()
        }, 250L)

        app.refreshState()
    }

    fun navigateToNextScreen() {
        // Once a screen was started the splash is finishing: a later call (the delay or
        // onDelayFinished, whichever comes second) must not start it again.
        if (isFinishing) return
        if (!(paused || delayPending)) {

            val hasAcceptedPrivacy =
                AppPrefs.prefs.getBoolean("privacy_accepted", false)

            val intent: Intent

            if (!hasAcceptedPrivacy) {
                intent = Intent(this, AcceptPrivacyActivity::class.java)
            } else {
                // An empty stored password means no lock is set, so the user goes straight to the
                // main screen.
                if (AppPrefs.getPrefString("password").isEmpty()) {
                    intent = Intent(this, FlavorMainActivity::class.java)
                } else {
                    intent = Intent(this, SecurityActivity::class.java)
                        .putExtra("mode", 2)
                }
            }

            startActivity(intent)
            finish()
        }
    }

    fun onDelayFinished() {
        delayPending = false
        navigateToNextScreen()
    }
}
