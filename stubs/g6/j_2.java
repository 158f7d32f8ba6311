// Stand-in for the ad SDK (Google Mobile Ads): creates the loader builder.
package g6;

import android.content.Context;

import com.google.android.gms.internal.ads.p10;

public final class j_2 {
    public j_2(n_2 client, Context context, String adUnitId, p10 adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new g0_2();
    }
}
