// Stand-in for the ad SDK (Google Mobile Ads): an ad request.
package com.google.android.gms.ads;

public final class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
