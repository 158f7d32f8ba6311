// Stand-in for the ad SDK (Google Mobile Ads): the native ad loader.
package z5;

import android.content.Context;

import g6.AdLoaderClient;

public final class d_2 {
    public final Context b;
    public final AdLoaderClient c;

    public d_2(Context context, AdLoaderClient client) {
        this.b = context;
        this.c = client;
    }
}
