// Stand-in for the analytics SDK (Firebase Analytics): the measurement client, kept in the SDK's own preferences.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.SharedPreferences;

public final class MeasurementClient {
    public final SharedPreferences prefs;

    public MeasurementClient(Context context) {
        this.prefs = context.getSharedPreferences("analytics_sdk", Context.MODE_PRIVATE);
    }

    /** Runs a measurement task. */
    public void runTask(SetUserPropertyTask task) {
        task.run();
    }
}
