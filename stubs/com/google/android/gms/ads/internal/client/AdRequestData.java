// Stand-in for the ad SDK (Google Mobile Ads): an ad request's data.
package com.google.android.gms.ads.internal.client;

import java.util.List;

public final class AdRequestData {
    public final List<String> testDevices;

    public AdRequestData(AdRequestDataBuilder builder) {
        this.testDevices = builder.testDevices;
    }
}
