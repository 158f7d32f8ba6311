// Stand-in for the ad SDK (Google Mobile Ads): its list helpers.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class dq {
    public static <T> List<T> h(T element) {
        return Collections.singletonList(element);
    }

    public static <T> List<T> i(T[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    /** The float rounded to the nearest int. */
    public static int l(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
