/*
 * Wraps one private SharedPreferences file with static helpers; the file is opened from the App
 * instance the first time the class is used. Each setter uses apply(), so later reads see the
 * value at once while the disk write happens in the background.
 */
package app.callbacks2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import sk.talberel.videoandmusic.App;

public final class AppPrefs {
    public static final SharedPreferences prefs;

    static {
        prefs = App.Helpers.getInstance().getSharedPreferences("sk.talberel.videoandmusic", Context.MODE_PRIVATE);
    }

    @NonNull
    public static String getPrefString(final String key) {
        // A missing key gives "" rather than null.
        final var value = prefs.getString(key, "");
        return value != null ? value : "";
    }

    public static void setPrefBoolean(final String key, final boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void setPrefInt(final String key, final int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static void setPrefString(final String key, final String value) {
        prefs.edit().putString(key, value).apply();
    }
}
