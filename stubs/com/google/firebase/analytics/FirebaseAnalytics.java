// Stand-in for the analytics SDK (Firebase Analytics): records the collection switch and user properties
// on this device and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.MeasurementClient;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final MeasurementClient measurementClient;

    private FirebaseAnalytics(Context context) {
        this.measurementClient = new MeasurementClient(context.getApplicationContext());
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(context);
        }
        return instance;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        measurementClient.prefs.edit().putBoolean("collection_enabled", enabled).apply();
    }
}
