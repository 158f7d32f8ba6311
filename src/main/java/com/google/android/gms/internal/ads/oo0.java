/*
 * Forwards the j field of each event passed to C to a() on the stored target.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements wl {
    public final c90 t;

    public oo0(c90 target) {
        this.t = target;
    }

    @Override
    public final void C(vl event) {
        this.t.a(event.j);
    }
}
