/*
 * Reads the default display's refresh rate once at construction. When a display exists, it stores
 * kl.x, the frame interval in nanoseconds, and a shorter threshold. Without a display, all three
 * get invalid markers.
 */
package com.google.android.gms.internal.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.WindowManager;

@TargetApi(16)
public final class ll {
    public final kl a;
    public final long c;
    public final long d;
    public final boolean b;
    public long e;
    public long f;
    public long g;
    public long i;
    public long j;
    public long k;
    public boolean h;

    public ll(Context context) {
        long invalid = -1L;
        double refreshRate = -1.0d;
        // "window" is the window service name, so this is cast to WindowManager.
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        if (windowManager.getDefaultDisplay() != null) {
            refreshRate = windowManager.getDefaultDisplay().getRefreshRate();
        }
        // The rate stays -1.0 only when there is no default display.
        boolean supported = refreshRate != -1.0d;
        this.b = supported;
        if (supported) {
            this.a = kl.x;
            // For example, at 60 Hz the interval is 16,666,666 ns and d becomes 13,333,332 ns.
            long interval = (long) (1.0E9d / refreshRate);
            this.c = interval;
            // 80% of the frame interval
            this.d = (interval * 80) / 100;
        } else {
            this.a = null;
            // -1 marks both durations as unknown, matching the null a and false b.
            this.c = invalid;
            this.d = invalid;
        }
    }
}
