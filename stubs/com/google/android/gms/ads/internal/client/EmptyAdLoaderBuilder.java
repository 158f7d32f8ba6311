// Stand-in for the ad SDK (Google Mobile Ads): the builder of the loader that loads nothing.
package com.google.android.gms.ads.internal.client;

public final class EmptyAdLoaderBuilder {
}
