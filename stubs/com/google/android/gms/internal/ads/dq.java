// Stand-in for the ad SDK (Google Mobile Ads): its list helper, which the billing code calls (a
// one-element list, as Kotlin's listOf).
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;

public final class dq {
    public static <T> List<T> h(T element) {
        return Collections.singletonList(element);
    }
}
