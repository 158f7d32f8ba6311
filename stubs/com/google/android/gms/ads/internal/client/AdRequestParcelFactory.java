// Stand-in for the ad SDK (Google Mobile Ads): turns a request into what the loader sends.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public final class AdRequestParcelFactory {
    public static AdRequestData create(Context context, AdRequestData request) {
        return request;
    }
}
