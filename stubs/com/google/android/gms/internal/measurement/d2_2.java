// Stand-in for the analytics SDK (Firebase Analytics): the task that sets a user property.
package com.google.android.gms.internal.measurement;

public final class d2_2 implements Runnable {
    private final p2_2 client;
    private final String name;
    private final Object value;

    public d2_2(p2_2 client, String origin, String name, Object value, boolean fromApp) {
        this.client = client;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        client.prefs.edit().putString("user_property_" + name, String.valueOf(value)).apply();
    }
}
