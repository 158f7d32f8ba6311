// Stand-in for the ad SDK (Google Mobile Ads): the native ad loader.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.IAdLoader;

public final class AdLoader {
    public final Context context;
    public final IAdLoader client;

    public AdLoader(Context context, IAdLoader client) {
        this.context = context;
        this.client = client;
    }
}
