// Stand-in for the ad SDK (Google Mobile Ads): a loader that loads nothing.
package com.google.android.gms.ads.internal.client;

public final class EmptyAdLoader implements IAdLoader {
    public EmptyAdLoader(EmptyAdLoaderBuilder builder) {
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public void loadAds(Object request, int count) {
    }
}
