/*
 * Casts each value passed to f to d00 and submits a y6.g0_2 task holding it to mb0.e.
 */
package com.google.android.gms.internal.ads;

public final class o00 implements rb0 {
    public o00() {
    }

    @Override
    public final void f(Object obj) {
        d00 value = (d00) obj;
        mb0.e.execute(new y6.g0_2(this, value, 2));
    }
}
