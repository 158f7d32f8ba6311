// Stand-in for the ad SDK (Google Mobile Ads): builds an ad request.
package com.google.android.gms.ads.internal.client;

import java.util.ArrayList;
import java.util.List;

public final class AdRequestDataBuilder {
    public final List<String> testDevices = new ArrayList<>();
}
