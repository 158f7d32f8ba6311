// Stand-in for the ad SDK (Google Mobile Ads): turns a request into what the loader sends.
package g6;

import android.content.Context;

public final class b4_2 {
    public static l2_2 a(Context context, l2_2 request) {
        return request;
    }
}
