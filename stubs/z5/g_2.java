// Stand-in for the ad SDK (Google Mobile Ads): the banner ad view.
package z5;

import android.content.Context;

public final class g_2 extends i_2 {
    public g_2(Context context) {
        super(context);
    }
}
