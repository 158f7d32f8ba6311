package helpers;

import app.callbacks2.AppPrefs;
import sk.talberel.videoandmusic.App;

/**
 * The application and its chosen language, for code that runs outside a screen.
 */
public final class AppHelper {
    public static App getApp() {
        // Static access to App.instance for callers without a Context.
        return App.instance;
    }

    /** The language code the user chose, "en" by default. */
    public static String getLanguage() {
        // Gives "en" while no language has been stored.
        return AppPrefs.prefs.getString("app_language", "en");
    }
}
