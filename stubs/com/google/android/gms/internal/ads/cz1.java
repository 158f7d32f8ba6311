// Stand-in for the ad SDK (Google Mobile Ads): a client utility.
package com.google.android.gms.internal.ads;

public final class cz1 {
}
