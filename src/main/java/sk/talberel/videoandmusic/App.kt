/*
 * Serves as the abstract Application base for app-wide state: the singleton instance, ad-free
 * status, native ads and billing, while a subclass supplies the ad SDK calls. onCreate must run
 * first, as it sets instance, which Helpers and the companion reach through, and creates
 * billingManager. Ad work goes through whenReady, which calls initAds unless adsInitialized is
 * already true; the ads kept in nativeAdsLive are then spliced into lists by insertAds unless ads
 * are removed.
 */
package sk.talberel.videoandmusic

import app.consent.ConsentManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.MutableLiveData
import app.callbacks2.AppPrefs
import androidx.appcompat.app.AppCompatDelegate
import billing.BillingManager

abstract class App : android.app.Application() {

    @JvmField var adsInitialized: Boolean = false

    object Helpers {
        val instance: App
            /**
             * Gives Java callers static access to the singleton; reading it before onCreate has
             * run throws, as the companion property is lateinit.
             */
            @JvmStatic get() {
                return App.instance
            }

        @JvmStatic
        fun getThemeResId(fullscreen: Boolean): Int {
            // The stored index is shifted by one into the style name, so with no stored value
            // (default 58) the style is AppTheme.Theme59; fullscreen adds .FullScreen even in the
            // dark theme, otherwise theme 1 adds .Dark.
            val themeId = AppPrefs.prefs.getInt("theme_color_index", 58) + 1
            var suffix = ""
            if (fullscreen) {
                suffix = ".FullScreen"
            } else {
                if (AppPrefs.prefs.getInt("theme", 0) == 1) {
                    suffix = ".Dark"
                }
            }

            return App.instance.resources.getIdentifier(
                "AppTheme.Theme${themeId}${suffix}",
                "style",
                App.instance.packageName
            )
        }

        val hasLocationPermission: Boolean
            @Suppress("unused")
            get() {
                return androidx.core.content.ContextCompat.checkSelfPermission(
                    App.instance,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            }

        /**
         * Ads count as removed when the companion flag is set or the stored ADS_REMOVED_UNTIL
         * time, in epoch milliseconds, is still in the future; the default 0 is always in the
         * past.
         */
        fun adsRemoved(): Boolean {
            return App.adsRemoved
                    || AppPrefs.prefs.getLong(ADS_REMOVED_UNTIL, 0) > System.currentTimeMillis()
        }

        val isGpsEnabled: Boolean
            @Suppress("unused")
            get() {
                val lm = App.instance.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            }
    }

    fun insertAds(items: List<Any>): List<Any> {
        if (Helpers.adsRemoved()) {
            return items
        }

        // Ads come from nativeAdsLive, so nothing is inserted until it holds items.
        if (!nativeAdsLive.value.isNullOrEmpty() && items.isNotEmpty()) {
            // Works on a copy of the ads, so taking ads from the queue leaves nativeAdsLive
            // unchanged.
            val queue = ArrayDeque<Any>(nativeAdsLive.value!!)
            val updatedItemList = ArrayList<Any>()
            // Lists of up to three items get the first ad at the end.
            if (items.size <= 3) {
                updatedItemList.addAll(items)
                updatedItemList.add(queue.first())
            } else {
                var adInserted = false
                var count = 0

                items.forEach { item ->
                    if (!queue.isEmpty() && (!adInserted && count == 3 || count == 6)) {
                        val ad = if (queue.isEmpty()) null else queue.removeFirst()
                        if (ad != null) updatedItemList.add(ad)
                        adInserted = true
                        count = 0
                    }

                    updatedItemList.add(item)
                    count++
                }
            }

            return updatedItemList
        }

        return items
    }

    abstract fun attachBanner(container: ViewGroup, windowManager: WindowManager)

    val adsRemovedLive = MutableLiveData<Boolean>()
    @JvmField val nativeAdsLive = MutableLiveData<List<Any>>()

    abstract fun loadNativeAds()

    abstract fun showInterstitial(
        activity: androidx.appcompat.app.AppCompatActivity,
        listener: ads.InterstitialListener?
    )

    abstract fun releaseNativeAds()

    abstract fun hasInterstitialAd(): Boolean

    abstract fun queryPurchases(callback: () -> Unit)

    abstract fun initAds(callback: () -> Unit)


    @JvmField var consentManager: ConsentManager? = null

    override fun onCreate() {
        super.onCreate()
        instance = this

        billingManager = BillingManager()

        // Night mode follows the stored theme: 1 forces dark, any other value light, matching the
        // .Dark suffix in getThemeResId.
        if (AppPrefs.prefs.getInt("theme", 0) == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    var wifiDirectSupported = false

    /** Asks the store again for the purchases, which updates [adsRemovedLive]. */
    fun refreshState() {
        queryPurchases {}
    }

    /** The consent for personalised ads, which decides whether ads may be requested. */
    val consentInfo: ConsentManager
        get() = consentManager!!

    /** Initialises the ad SDK and loads the ads the screens show, then runs [callback]. */
    open fun initializeAds(callback: () -> Unit) {
        whenReady {
            loadNativeAds()
            callback()
        }
    }

    /** Connects the billing client when it is not connected; its setup then asks for purchases. */
    fun connectBilling() {
        // Skips startConnection when the client is already ready, so repeated calls do not start a
        // second connection; billingManager itself is passed as the connection listener.
        if (!billingManager.billingClient.isReady) {
            billingManager.billingClient.startConnection(billingManager)
        }
    }

    /** Runs [callback] once the ad SDK is initialised, initialising it first when needed. */
    fun whenReady(callback: () -> Unit) {
        if (adsInitialized) {
            callback()
        } else {
            initAds(callback)
        }
    }

    fun shouldShowAd(): Boolean {
        // adCounter advances only when an interstitial is available, and the check passes at 0, 4,
        // 8 and so on, so the first available ad is shown and then every fourth.
        return hasInterstitialAd() && adCounter++ % 4 == 0
    }

    companion object {
        lateinit var instance: App

        @JvmField var adsRemoved = false
        var adsLoaded = false
        var premiumUnlocked = false

        var adCounter = 0

        @JvmField
        var appOpenAdEnabled = true

        const val ADS_REMOVED_UNTIL = "ads_removed_until"

        /** Ads are off: bought, or removed for a while by a rewarded ad. */
        @JvmStatic
        fun isAdFree(): Boolean = Helpers.adsRemoved()
    }

    lateinit var billingManager: BillingManager
        private set
}
