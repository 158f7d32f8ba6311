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
import com.google.android.gms.internal.ads.ab0;
import com.google.android.gms.internal.ads.cz1;
import com.google.android.gms.internal.ads.dq;
import com.google.android.gms.internal.ads.m40;
import com.google.android.gms.internal.ads.p10;
import com.google.android.gms.internal.ads.ua0;

import app.callbacks2.AppPrefs;
import app.callbacks2.ConsentController;

import g6.b3_2;
import g6.b4_2;
import g6.c3_2;
import g6.g0_2;
import g6.j_2;
import g6.k2_2;
import g6.l2_2;
import g6.p;
import g6.t2_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import z5.d_2;
import z5.e_2;
import z5.f_2;
import z5.g_2;
import z5.n_2;

/**
 * Ad handling on top of App. Each loading path first checks adsInitialized; if it is false, it calls
 * initAds with a callback that re-runs the same method, so loading resumes after initialization.
 */
public abstract class BaseAdActivity extends App {
    public j6.a_2 interstitialAd;
    public d_2 adLoader;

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
        List deviceIds = dq.i(new String[]{"31567330D0D4297B82B9AD199F67A7C6", "7FEF89A80A42372BEC7C3013C57A412A", "43DCA567D7C042BB78D99C2652704D5E", "4F6ED906DF1E099079FC80E3A6459D09"});
        testDeviceIds.clear();
        testDeviceIds.addAll(deviceIds);
        // Installed under adsClient.e so the configuration swaps in one step.
        n_2 requestConfiguration = new n_2(testDeviceIds);
        t2_2 adsClient = t2_2.c();
        // Swap in the new request configuration
        synchronized (adsClient.e) {
            n_2 previous = adsClient.g;
            adsClient.g = requestConfiguration;
            if (adsClient.f != null) {
                previous.getClass();
            }
        }
        MobileAds.a(this, new AdsInitListener(this, callback));
    }

    @Override
    public final void attachBanner(ViewGroup adViewContainer, WindowManager windowManager) {
        // Cleared before the removal check, so an earlier banner never stays on screen once ads
        // are removed.
        adViewContainer.removeAllViews();
        // Ads count as removed while adsRemoved is set or the stored time (epoch ms) is still
        // ahead. The default 0 means no paid removal.
        boolean adsRemoved = App.adsRemoved || AppPrefs.prefs.getLong("ads_removed_until", 0L) > System.currentTimeMillis();
        if (adsRemoved) return;
        
        if (!adsInitialized) {
            initAds(() -> {
                attachBanner(adViewContainer, windowManager);
                return Unit.INSTANCE;
            });
            return;
        }
        
        int screenWidthDp = 0;
        // Width in dp, truncated. On API 30+ the side insets are taken off first: 1080 px with no
        // side insets at density 2.625 gives 411 dp.
        if (Build.VERSION.SDK_INT >= 30) {
            Insets insetsIgnoringVisibility = windowManager.getCurrentWindowMetrics().getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars() | WindowInsets.Type.displayCutout());
            float density = getResources().getDisplayMetrics().density;
            screenWidthDp = (int) ((windowManager.getCurrentWindowMetrics().getBounds().width() - (insetsIgnoringVisibility.left + insetsIgnoringVisibility.right)) / density);
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            screenWidthDp = (int) (displayMetrics.widthPixels / displayMetrics.density);
        }

        f_2 presetSize = f_2.i;
        cz1 adsUtil = ua0.b;
        Context applicationContext = getApplicationContext();
        // Uses the activity itself if there is no application context.
        if (applicationContext == null) {
            applicationContext = this;
        }
        Resources resources = applicationContext.getResources();
        // -1 marks the height as unknown, which selects the fixed f_2.k size.
        int screenHeightDp = -1;
        if (resources != null) {
            DisplayMetrics displayMetrics2 = resources.getDisplayMetrics();
            if (displayMetrics2 != null && resources.getConfiguration() != null) {
                screenHeightDp = Math.round(displayMetrics2.heightPixels / displayMetrics2.density);
            }
        }

        // Adaptive banner height, capped at 15% of the screen height
        f_2 adSize;
        if (screenHeightDp == -1) {
            adSize = f_2.k;
        } else {
            // Example: 411 x 843 dp gives cap min(90, 126) = 90 and height round(411/320*50) = 64,
            // so the size is 411x64. Below 330 dp of height the 15% cap falls under 50, and the 50
            // floor wins.
            int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15f));
            int adaptiveHeight = screenWidthDp > 655 ? Math.round((screenWidthDp / 728.0f) * 90) : screenWidthDp > 632 ? 81 : screenWidthDp > 526 ? Math.round((screenWidthDp / 468.0f) * 60) : screenWidthDp > 432 ? 68 : Math.round((screenWidthDp / 320.0f) * 50);
            adSize = new f_2(screenWidthDp, Math.max(Math.min(adaptiveHeight, maxHeight), 50));
        }
        adSize.d = true;
        z5.i_2 adView = new g_2(this);
        adView.setAdSize(adSize);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        e_2 adRequest = new e_2(new e_2.a_2());
        adView.a(adRequest);
        adViewContainer.addView(adView);
    }

    @Override
    public final void loadNativeAds() {
        boolean adsRemoved = App.adsRemoved || AppPrefs.prefs.getLong("ads_removed_until", 0L) > System.currentTimeMillis();
        // Loads native ads unless ads are removed or the previous adLoader is still loading.
        if (!adsRemoved) {
            d_2 adLoader = this.adLoader;
            boolean loading;
            if (adLoader != null) {
                try {
                    loading = adLoader.c.f();
                } catch (RemoteException e) {
                    ab0.h("Failed to check if ad is loading.", e);
                    // A failed check counts as not loading, so a new load starts.
                    loading = false;
                }
            } else {
                loading = false;
            }
            if (!loading) {
                if (!adsInitialized) {
                    initAds(() -> {
                        loadNativeAds();
                        return Unit.INSTANCE;
                    });
                    return;
                }
                ArrayList nativeAds = new ArrayList<>();
                String adUnitId = getString(R.string.native_ad_unit_id);
                g6.n_2 adClient = p.f.b;
                p10 adapterCreator = new p10();
                j_2 builderTask = new j_2(adClient, this, adUnitId, adapterCreator);
                g0_2 loaderBuilder = (g0_2) builderTask.d(this, false);
                NativeAdCollector nativeAdListener = new NativeAdCollector(nativeAds, this);
                try {
                    loaderBuilder.e2(new m40(nativeAdListener));
                } catch (RemoteException e) {
                    ab0.h("Failed to add google native ad listener", e);
                }
                d_2 loader;
                try {
                    loader = new d_2(this, loaderBuilder.c());
                } catch (RemoteException e) {
                    ab0.e("Failed to build AdLoader.", e);
                    // Keeps loader non-null so the load call and the stored field below still have
                    // an object.
                    c3_2 fallbackLoader = new c3_2();
                    loader = new d_2(this, new b3_2(fallbackLoader));
                }
                k2_2 requestBuilder = new k2_2();
                requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                l2_2 adRequest = new l2_2(requestBuilder);
                try {
                    loader.c.c2(b4_2.a(loader.b, adRequest), 5);
                } catch (RemoteException e) {
                    ab0.e("Failed to load ads.", e);
                }
                // Stored even if the load call threw, so the next call checks this loader.
                this.adLoader = loader;
            }
        }
    }

    @Override
    public final void showInterstitial(androidx.appcompat.app.AppCompatActivity activity, final InterstitialListener listener) {
        j6.a_2 interstitialAd = getInterstitialAd();
        if (interstitialAd != null) {
            // The callback is attached before e(activity). Nothing happens when ads are removed or
            // none has loaded.
            interstitialAd.c(new InterstitialCallback(this, listener));
            interstitialAd.e(activity);
        }
    }

    public final j6.a_2 getInterstitialAd() {
        boolean adsRemoved = App.adsRemoved || AppPrefs.prefs.getLong("ads_removed_until", 0L) > System.currentTimeMillis();
        // Hides a loaded ad while ads are removed, which also makes hasInterstitialAd false.
        if (adsRemoved) {
            return null;
        }
        return interstitialAd;
    }

    public final void loadInterstitialAd(final InterstitialListener listener) {
        if (!this.adsInitialized) {
            this.initAds(() -> {
                loadInterstitialAd(listener);
                return Unit.INSTANCE;
            });
            return;
        }
        j6.b_2 callback = new j6.b_2() {
            @Override
            public final void j(Object loaded) {
                j6.a_2 ad = (j6.a_2) loaded;
                interstitialAd = ad;
                // The loaded ad gets a null listener. The listener parameter is only carried
                // through the deferred retry.
                ad.c(new InterstitialCallback(BaseAdActivity.this, null));
            }

            @Override
            public final void i(z5.j_2 error) {}
        };
        String adUnitId = getString(R.string.interstitial_ad_unit_id);
        e_2 request = new e_2(new e_2.a_2());
        j6.a_2.b(this, adUnitId, request, callback);
    }

    /** Also loads the interstitial that screens show between steps. */
    @Override
    public final void initializeAds(Function0<Unit> callback) {
        super.initializeAds(() -> {
            loadInterstitialAd(null);
            return callback.invoke();
        });
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        consentManager = new ConsentController();
    }

    @Override
    public final boolean hasInterstitialAd() {
        return getInterstitialAd() != null;
    }
}
