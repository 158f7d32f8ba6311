// Stand-in for the ad SDK (Google Mobile Ads): the SDK's settings.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.RequestConfiguration;

public final class MobileAdsSettingManager {
    private static final MobileAdsSettingManager instance = new MobileAdsSettingManager();

    public final Object lock = new Object();
    public Object settingManager;
    public RequestConfiguration requestConfiguration = new RequestConfiguration(new java.util.ArrayList<>());

    public static MobileAdsSettingManager getInstance() {
        return instance;
    }
}
