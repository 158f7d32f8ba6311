/*
 * Holds seven providers and, on each b() call, takes one value from each of them. It casts the
 * first five results and calls a() on the last two. It then builds a new h11 from the seven values
 * in that order.
 */
package com.google.android.gms.internal.ads;

public final class l11 implements ep2 {
    public final np2 a;
    public final np2 b;
    public final np2 c;
    public final np2 d;
    public final np2 e;
    public final np2 f;
    public final np2 g;

    public l11(np2 a, np2 b, np2 c, np2 d, np2 e, np2 f, np2 g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public final Object b() {
        or0 or = (or0) this.a.b();
        hs0 hs = (hs0) this.b.b();
        qs0 qs = (qs0) this.c.b();
        us0 us = (us0) this.d.b();
        vt0 vt = (vt0) this.e.b();
        // f and g are cast to dp0 and fp0, so passing other types throws ClassCastException here.
        hr1 hr = ((dp0) this.f).a();
        kr1 kr = ((fp0) this.g).a.a();
        return new h11(or, hs, qs, us, vt, hr, kr);
    }
}
