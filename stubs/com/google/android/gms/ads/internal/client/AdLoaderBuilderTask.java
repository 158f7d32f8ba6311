// Stand-in for the ad SDK (Google Mobile Ads): creates the loader builder.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.internal.ads.AdapterCreator;

public final class AdLoaderBuilderTask {
    public AdLoaderBuilderTask(ClientApiBroker client, Context context, String adUnitId, AdapterCreator adapterCreator) {
    }

    public Object call(Context context, boolean remote) {
        return new AdLoaderBuilder();
    }
}
