// Stand-in for the ad SDK (Google Mobile Ads): the banner ad view.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
