/*
 * Describes the app's one notification channel: initialize caches the app name from resources, and
 * createChannel builds a default-importance channel under CHANNEL_ID with that cached name, so
 * initialize has to run first.
 */
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import helpers.AppHelper;
import sk.talberel.videoandmusic.R;

/**
 * The app's notification channel.
 */
public final class NotificationChannelHelper {
    public static final String CHANNEL_ID = "sk.talberel.videoandmusic.notifications";

    private static String name;

    /** Reads the channel's name in the current language. */
    public static void initialize() {
        name = AppHelper.getApp().getString(R.string.app_name);
    }

    /**
     * NotificationChannel exists only from Android 8.0, so callers check the version before
     * calling.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    public static NotificationChannel createChannel() {
        return new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
