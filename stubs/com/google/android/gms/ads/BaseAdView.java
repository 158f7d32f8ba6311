// Stand-in for the ad SDK (Google Mobile Ads): a banner view. With no fill it stays empty; with fill it shows a
// plain "Ad" box of the banner's size.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        removeAllViews();
        // Fills at once and ignores the unit id; the SDK loads asynchronously.
        if (!MobileAds.fill) return;
        TextView ad = new TextView(getContext());
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.rgb(255, 214, 0));
        float density = getResources().getDisplayMetrics().density;
        addView(ad, new LayoutParams(adSize.width > 0 ? (int) (adSize.width * density) : LayoutParams.MATCH_PARENT,
                (int) (Math.max(adSize.height, 50) * density)));
    }
}
