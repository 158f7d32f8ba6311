// Stand-in for the analytics SDK (Firebase Analytics): the task that sets a user property.
package com.google.android.gms.internal.measurement;

public final class SetUserPropertyTask implements Runnable {
    private final MeasurementClient client;
    private final String name;
    private final Object value;

    public SetUserPropertyTask(MeasurementClient client, String origin, String name, Object value, boolean fromApp) {
        this.client = client;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        client.prefs.edit().putString("user_property_" + name, String.valueOf(value)).apply();
    }
}
