// Stand-in for the analytics SDK (Firebase Analytics): records the collection switch and user properties
// on this device and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.p2_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final p2_2 a;

    private FirebaseAnalytics(Context context) {
        this.a = new p2_2(context.getApplicationContext());
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context);
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        a.prefs.edit().putBoolean("collection_enabled", enabled).apply();
    }
}
