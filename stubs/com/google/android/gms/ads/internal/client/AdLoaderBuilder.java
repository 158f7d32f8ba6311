// Stand-in for the ad SDK (Google Mobile Ads): builds a native ad loader. With no fill nothing is delivered; with
// fill each request delivers the asked number of native ads to the listener.
package com.google.android.gms.ads.internal.client;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.NativeAdListenerWrapper;

public final class AdLoaderBuilder {
    private NativeAd.OnNativeAdLoadedListener listener;

    public void addNativeAdListener(NativeAdListenerWrapper wrapper) throws RemoteException {
        this.listener = wrapper.listener;
    }

    public IAdLoader build() throws RemoteException {
        final NativeAd.OnNativeAdLoadedListener target = listener;
        return new IAdLoader() {
            @Override
            public boolean isLoading() {
                return false;
            }

            @Override
            public void loadAds(Object request, int count) {
                if (!MobileAds.fill || target == null) return;
                Handler main = new Handler(Looper.getMainLooper());
                for (int i = 0; i < count; i++) {
                    main.post(() -> target.onNativeAdLoaded(new StandInAd()));
                }
            }
        };
    }

    /** The ad the stand-in's server delivers: plain text assets and no image. */
    static final class StandInAd extends NativeAd {
        @Override public String getHeadline() { return "Stand-in ad"; }
        @Override public String getBody() { return "An ad from the ad SDK stand-in"; }
        @Override public String getCallToAction() { return "Open"; }
        @Override public String getAdvertiser() { return "Stand-in"; }
        @Override public Image getIcon() { return null; }
        @Override public void destroy() { }
    }
}
