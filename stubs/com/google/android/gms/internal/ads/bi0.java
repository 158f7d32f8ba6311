// Stand-in for the ad SDK (Google Mobile Ads): its helper that closes a stream, keeping the error
// that ended its use.
package com.google.android.gms.internal.ads;

import java.io.Closeable;

public final class bi0 {
    public static void c(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }
}
