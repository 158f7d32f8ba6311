// Stand-in for the ad SDK (Google Mobile Ads): initialisation. Nothing is reached over the network; the SDK
// counts as initialised at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    /** The stand-in's ad server: no ad is delivered (no fill) unless a test sets this. */
    public static boolean fill;

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Status is null here, unlike the SDK's, which passes adapter states.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(null));
    }
}
