/*
 * Shows Google Mobile Ads on top of App: an adaptive banner placed into a given container, a batch
 * of native ads collected by a NativeAdCollector, and an interstitial kept in a field until shown.
 * The banner and native paths, and the read of the interstitial, first check the paid-removal
 * state, which is the App.adsRemoved flag or an 'ads_removed_until' time in AppPrefs that is still
 * in the future. initAds installs the request configuration and starts MobileAds.initialize.
 * initializeAds also starts the interstitial load. The last native AdLoader is kept, so a second
 * request made while it is still loading does nothing.
 */
package sk.talberel.videoandmusic;

import ads.AdsInitListener;
import ads.InterstitialCallback;
import ads.NativeAdCollector;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Insets;
import android.os.Build;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowManager;

import ads.InterstitialListener;

import kotlin.Unit;

import java.util.Collections;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.AdsLogger;
import com.google.android.gms.internal.ads.NativeAdListenerWrapper;
import com.google.android.gms.internal.ads.AdapterCreator;

import app.callbacks2.AppPrefs;
import app.callbacks2.ConsentController;

import com.google.android.gms.ads.internal.client.EmptyAdLoader;
import com.google.android.gms.ads.internal.client.AdRequestParcelFactory;
import com.google.android.gms.ads.internal.client.EmptyAdLoaderBuilder;
import com.google.android.gms.ads.internal.client.AdLoaderBuilder;
import com.google.android.gms.ads.internal.client.AdLoaderBuilderTask;
import com.google.android.gms.ads.internal.client.AdRequestDataBuilder;
import com.google.android.gms.ads.internal.client.AdRequestData;
import com.google.android.gms.ads.internal.client.ClientApiBroker;
import com.google.android.gms.ads.internal.client.ClientSingletons;
import com.google.android.gms.ads.internal.client.MobileAdsSettingManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Ad handling on top of App. Each loading path first checks adsInitialized; if it is false, it calls
 * initAds with a callback that re-runs the same method, so loading resumes after initialization.
 */
public abstract class BaseAdActivity extends App {
    /**
     * Set each time an interstitial finishes loading. Reads should go through getInterstitialAd,
     * so that the removal check applies.
     */
    public InterstitialAd interstitialAd;
    /**
     * Loader from the most recent native request, kept so that loadNativeAds can see whether it is
     * still loading; null until the first request.
     */
    public AdLoader adLoader;

    @Override
    public final void releaseNativeAds() {
        // Destroys every native ad in the current list before the list is replaced with an empty
        // one. A null list skips straight to the replacement.
        List<Object> nativeAds = nativeAdsLive.getValue();
        if (nativeAds != null) {
            for (Object item : nativeAds) {
                if (item instanceof NativeAd) {
                    ((NativeAd) item).destroy();
                }
            }
        }
        nativeAdsLive.setValue(Collections.emptyList());
    }

    @Override
    public final void initAds(Function0<Unit> callback) {
        ArrayList testDeviceIds = new ArrayList<>();
        List deviceIds = CollectionsKt.mutableListOf(new String[]{"31567330D0D4297B82B9AD199F67A7C6", "7FEF89A80A42372BEC7C3013C57A412A", "43DCA567D7C042BB78D99C2652704D5E", "4F6ED906DF1E099079FC80E3A6459D09"});
        testDeviceIds.clear();
        testDeviceIds.addAll(deviceIds);
        // Installed under adsClient.lock so the configuration swaps in one step.
        RequestConfiguration requestConfiguration = new RequestConfiguration(testDeviceIds);
        MobileAdsSettingManager adsClient = MobileAdsSettingManager.getInstance();
        // Swap in the new request configuration
        synchronized (adsClient.lock) {
            RequestConfiguration previous = adsClient.requestConfiguration;
            adsClient.requestConfiguration = requestConfiguration;
            if (adsClient.settingManager != null) {
                previous.getClass();
            }
        }
        // The caller's callback goes to AdsInitListener together with this activity; the retry
        // lambdas from the loading paths travel this way.
        MobileAds.initialize(this, new AdsInitListener(this, callback));
    }

    @Override
    public final void attachBanner(ViewGroup adViewContainer, WindowManager windowManager) {
        // Cleared first, so repeated calls never stack banners, and when ads are removed the
        // container is left empty.
        adViewContainer.removeAllViews();
        // Ads count as removed while adsRemoved is set or the stored time (epoch ms) is still
        // ahead. The default 0 means no paid removal.
        boolean adsRemoved = App.adsRemoved || AppPrefs.prefs.getLong("ads_removed_until", 0L) > System.currentTimeMillis();
        if (adsRemoved) return;
        
        if (!adsInitialized) {
            // Repeats this same call with the same container and window manager once
            // initialization completes; nothing is added now.
            initAds(() -> {
                attachBanner(adViewContainer, windowManager);
                return Unit.INSTANCE;
            });
            return;
        }
        
        int screenWidthDp = 0;
        // From API 30, the width is the current window bounds minus the left and right
        // navigation-bar and cutout insets, in dp and truncated; e.g. 1080 px with no side insets
        // at density 2.625 gives 411 dp.
        if (Build.VERSION.SDK_INT >= 30) {
            Insets insetsIgnoringVisibility = windowManager.getCurrentWindowMetrics().getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() | WindowInsets.Type.displayCutout());
            float density = getResources().getDisplayMetrics().density;
            screenWidthDp = (int) ((windowManager.getCurrentWindowMetrics().getBounds().width() - (insetsIgnoringVisibility.left + insetsIgnoringVisibility.right)) / density);
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            screenWidthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);
        }

        Context applicationContext = getApplicationContext();
        if (applicationContext == null) {
            applicationContext = this;
        }
        Resources resources = applicationContext.getResources();
        // -1 marks the height as unknown, which selects the fixed AdSize.INVALID size.
        int screenHeightDp = -1;
        if (resources != null) {
            DisplayMetrics displayMetrics2 = resources.getDisplayMetrics();
            // Both the metrics and the configuration must be present, otherwise the height stays
            // -1; e.g. 2100 px at density 2.625 rounds to 800 dp.
            if (displayMetrics2 != null && resources.getConfiguration() != null) {
                screenHeightDp = Math.round(displayMetrics2.heightPixels / displayMetrics2.density);
            }
        }

        // Adaptive banner height, capped at 15% of the screen height
        AdSize adSize;
        if (screenHeightDp == -1) {
            adSize = AdSize.INVALID;
        } else {
            // Example: width 411 and height 800 give maxHeight min(90, 120) = 90, and
            // round(411/320*50) = 64, so the size is 411x64. Width 700 with height 400 gives
            // round(700/728*90) = 87, capped to 60. On a screen 300 dp tall the cap is 45, but the
            // outer max raises it to 50, so the 50 floor wins over the 15% cap.
            int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15f));
            // Width bands: above 655 scales 90 by width/728, 633–655 is a fixed 81, 527–632 scales
            // 60 by width/468, 433–526 is a fixed 68, and 432 or less scales 50 by width/320.
            int adaptiveHeight = screenWidthDp > 655 ? Math.round((screenWidthDp / 728.0f) * 90) : screenWidthDp > 632 ? 81 : screenWidthDp > 526 ? Math.round((screenWidthDp / 468.0f) * 60) : screenWidthDp > 432 ? 68 : Math.round((screenWidthDp / 320.0f) * 50);
            adSize = new AdSize(screenWidthDp, Math.max(Math.min(adaptiveHeight, maxHeight), 50));
        }
        adSize.isAnchoredAdaptive = true;
        BaseAdView adView = new AdView(this);
        adView.setAdSize(adSize);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        adView.loadAd(adRequest);
        adViewContainer.addView(adView);
    }

    @Override
    public final void loadNativeAds() {
        // Same removal test as attachBanner; when ads are removed, nothing is requested and the
        // stored loader is left unchanged.
        boolean adsRemoved = App.adsRemoved || AppPrefs.prefs.getLong("ads_removed_until", 0L) > System.currentTimeMillis();
        if (!adsRemoved) {
            AdLoader adLoader = this.adLoader;
            boolean loading;
            if (adLoader != null) {
                try {
                    loading = adLoader.client.isLoading();
                } catch (RemoteException e) {
                    AdsLogger.warn("Failed to check if ad is loading.", e);
                    // A failed check counts as not loading, so a new request may start.
                    loading = false;
                }
            } else {
                loading = false;
            }
            // Only one native request at a time: while the previous loader reports loading, the
            // call returns without doing anything.
            if (!loading) {
                if (!adsInitialized) {
                    // The initialization check comes after the loading check, so a retry is queued
                    // only when no load is in progress.
                    initAds(() -> {
                        loadNativeAds();
                        return Unit.INSTANCE;
                    });
                    return;
                }
                ArrayList nativeAds = new ArrayList<>();
                String adUnitId = getString(R.string.native_ad_unit_id);
                ClientApiBroker adClient = ClientSingletons.instance.clientApiBroker;
                AdapterCreator adapterCreator = new AdapterCreator();
                AdLoaderBuilderTask builderTask = new AdLoaderBuilderTask(adClient, this, adUnitId, adapterCreator);
                AdLoaderBuilder loaderBuilder = (AdLoaderBuilder) builderTask.call(this, false);
                NativeAdCollector nativeAdListener = new NativeAdCollector(nativeAds, this);
                try {
                    // A failure to register the listener is only logged, and the build goes on.
                    loaderBuilder.addNativeAdListener(new NativeAdListenerWrapper(nativeAdListener));
                } catch (RemoteException e) {
                    AdsLogger.warn("Failed to add google native ad listener", e);
                }
                AdLoader loader;
                try {
                    loader = new AdLoader(this, loaderBuilder.build());
                } catch (RemoteException e) {
                    AdsLogger.error("Failed to build AdLoader.", e);
                    // If the build fails, a loader wrapping an EmptyAdLoader is used instead, so
                    // the loadAds call and the adLoader field still get a non-null loader.
                    EmptyAdLoaderBuilder fallbackLoader = new EmptyAdLoaderBuilder();
                    loader = new AdLoader(this, new EmptyAdLoader(fallbackLoader));
                }
                AdRequestDataBuilder requestBuilder = new AdRequestDataBuilder();
                requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
                AdRequestData adRequest = new AdRequestData(requestBuilder);
                try {
                    // Asks for 5 ads in one request; a RemoteException is only logged.
                    loader.client.loadAds(AdRequestParcelFactory.create(loader.context, adRequest), 5);
                } catch (RemoteException e) {
                    AdsLogger.error("Failed to load ads.", e);
                }
                // Stored even after a load error, so the next call checks isLoading against this
                // loader.
                this.adLoader = loader;
            }
        }
    }

    @Override
    public final void showInterstitial(androidx.appcompat.app.AppCompatActivity activity, final InterstitialListener listener) {
        InterstitialAd interstitialAd = getInterstitialAd();
        if (interstitialAd != null) {
            // The callback is attached before show(activity). Nothing happens when ads are removed or
            // none has loaded.
            interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this, listener));
            interstitialAd.show(activity);
        }
    }

    public final InterstitialAd getInterstitialAd() {
        boolean adsRemoved = App.adsRemoved || AppPrefs.prefs.getLong("ads_removed_until", 0L) > System.currentTimeMillis();
        // Hides a loaded ad while ads are removed, which also makes hasInterstitialAd false.
        if (adsRemoved) {
            return null;
        }
        return interstitialAd;
    }

    public final void loadInterstitialAd(final InterstitialListener listener) {
        // This path does not check ad removal; removal applies only when the ad is read back
        // through getInterstitialAd.
        if (!this.adsInitialized) {
            this.initAds(() -> {
                loadInterstitialAd(listener);
                return Unit.INSTANCE;
            });
            return;
        }
        AdLoadCallback callback = new AdLoadCallback() {
            @Override
            public final void onAdLoaded(Object loaded) {
                // The new ad overwrites any earlier one in the field and starts with a callback
                // that has no listener, until showInterstitial swaps in its own.
                InterstitialAd ad = (InterstitialAd) loaded;
                interstitialAd = ad;
                ad.setFullScreenContentCallback(new InterstitialCallback(BaseAdActivity.this, null));
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError error) {}
        };
        String adUnitId = getString(R.string.interstitial_ad_unit_id);
        AdRequest request = new AdRequest(new AdRequest.Builder());
        InterstitialAd.load(this, adUnitId, request, callback);
    }

    /** Also loads the interstitial that screens show between steps. */
    @Override
    public final void initializeAds(Function0<Unit> callback) {
        // The interstitial load starts before the caller's callback runs, and the callback's
        // result is passed back to super.initializeAds.
        super.initializeAds(() -> {
            loadInterstitialAd(null);
            return callback.invoke();
        });
    }

    @Override
    public final void onCreate() {
        // The superclass runs first; assigning the ConsentController afterwards overwrites any
        // consentManager it set.
        super.onCreate();
        consentManager = new ConsentController();
    }

    @Override
    public final boolean hasInterstitialAd() {
        // False both when nothing has loaded and while ads are removed.
        return getInterstitialAd() != null;
    }
}
