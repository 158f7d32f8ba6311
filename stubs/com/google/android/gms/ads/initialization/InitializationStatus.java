// Stand-in for the ad SDK (Google Mobile Ads): the state of the SDK's initialisation.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
