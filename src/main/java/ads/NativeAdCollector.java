package ads;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

import sk.talberel.videoandmusic.BaseAdActivity;

/**
 * Gathers the native ads of one load and publishes the gathered list to the app's ad items.
 */
public final class NativeAdCollector implements NativeAd.OnNativeAdLoadedListener {
    public final ArrayList<Object> ads;
    public final BaseAdActivity app;

    public NativeAdCollector(ArrayList<Object> ads, BaseAdActivity app) {
        this.ads = ads;
        this.app = app;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        ads.add(ad);
        // A fresh copy on each ad, so observers get a new list; a load of 3 ads publishes lists of
        // 1, 2 and 3. setValue must run on the main thread.
        app.nativeAdsLive.setValue(new ArrayList<>(ads));
    }
}
