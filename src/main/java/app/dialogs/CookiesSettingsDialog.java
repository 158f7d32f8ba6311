/*
 * Builds a non-cancelable cookie settings dialog with a two-row checkbox list whose starting state
 * comes from the saved preferences. The constructor reads both flags, the row labels and the
 * Firebase Analytics instance. create() attaches CookieChoiceListener, builds the dialog and keeps
 * its ListView for that listener to use.
 */
package app.dialogs;

import android.content.SharedPreferences;

import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.callbacks2.AppPrefs;
import kotlin.jvm.internal.Intrinsics;
import sk.talberel.videoandmusic.R;
import ui.ThemedAlertDialogBuilder;

public final class CookiesSettingsDialog extends ThemedAlertDialogBuilder {
    public final boolean analyticalCookies;
    public final boolean marketingCookies;
    public final String[] cookieOptions;
    public final FirebaseAnalytics analytics;
    /**
     * Null until create() runs; CookieChoiceListener reads it to tap rows in code.
     */
    public ListView listView;

    @Override
    public final AlertDialog create() {
        this.setTitle(R.string.cookies_settings);
        this.setCancelable(false);
        // The save button has no listener of its own because each toggle is already written to
        // preferences when it happens; the button only closes the dialog.
        this.setPositiveButton(R.string.save, null);
        // The order must match the listener's indices: analytical at 0, marketing at 1.
        boolean[] mutableSettings = new boolean[] {
                this.analyticalCookies, this.marketingCookies
        };
        CharSequence[] options = this.cookieOptions;
        CookieChoiceListener listener = new CookieChoiceListener(this);
        this.setMultiChoiceItems(options, mutableSettings, listener);
        AlertDialog dialog = super.create();
        ListView dialogListView = dialog.getListView();
        Intrinsics.checkNotNullExpressionValue(dialogListView, "dialog.listView");
        this.listView = dialogListView;
        return dialog;
    }

    public CookiesSettingsDialog(AppCompatActivity context) {
        super(context, R.style.AppTheme_CookiesSettingsDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = AppPrefs.prefs;
        // Missing keys read as false, so on first run both rows start unchecked.
        this.analyticalCookies = prefs.getBoolean("analytical_cookies_enabled", false);
        this.marketingCookies = prefs.getBoolean("marketing_cookies_enabled", false);
        String[] options = context.getResources().getStringArray(R.array.cookies_settings);
        Intrinsics.checkNotNullExpressionValue(options, "context.resources.getStr\u2026R.array.cookies_settings)");
        this.cookieOptions = options;
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(context)");
        this.analytics = instance;
    }
}
