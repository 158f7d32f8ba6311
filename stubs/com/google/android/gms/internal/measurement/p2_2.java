// Stand-in for the analytics SDK (Firebase Analytics): the measurement client, kept in the SDK's own preferences.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.SharedPreferences;

public final class p2_2 {
    public final SharedPreferences prefs;

    public p2_2(Context context) {
        this.prefs = context.getSharedPreferences("analytics_sdk", Context.MODE_PRIVATE);
    }

    /** Runs a measurement task. */
    public void b(d2_2 task) {
        task.run();
    }
}
