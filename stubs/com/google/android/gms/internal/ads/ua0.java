// Stand-in for the ad SDK (Google Mobile Ads): holds the client utility.
package com.google.android.gms.internal.ads;

public final class ua0 {
    public static final cz1 b = new cz1();
}
