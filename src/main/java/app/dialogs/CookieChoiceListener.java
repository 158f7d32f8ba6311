/*
 * Handles taps in the cookie settings checkbox list and writes each choice both to the app
 * preferences and to Firebase Analytics. It keeps one rule: marketing cookies are on only together
 * with analytical ones. When a tap would break that rule, it sets the other preference directly
 * and simulates a tap on the other row so the screen matches. It reads the analytics object and
 * the listView from the dialog, which fills in the listView in create().
 */
package app.dialogs;

import android.content.DialogInterface;
import android.widget.AbsListView;
import android.widget.AdapterView;

import app.callbacks2.AppPrefs;
import com.google.android.gms.internal.measurement.SetUserPropertyTask;
import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.Intrinsics;

public final class CookieChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    /**
     * Supplies the analytics instance and the listView; create() must have set the listView before
     * any tap arrives, or an uninitialized-property exception is thrown.
     */
    public final CookiesSettingsDialog dialog;

    // Item 0 holds the analytical cookies, item 1 the marketing cookies.
    @Override
    public final void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
        CookiesSettingsDialog settingsDialog = this.dialog;
        Intrinsics.checkNotNullParameter(settingsDialog, "this$0");
        FirebaseAnalytics analytics = settingsDialog.analytics;
        // Any index other than 0 is treated as the marketing row. Example: with both rows checked,
        // unchecking row 0 arrives as which 0, isChecked false, and the code then sets both
        // preferences to false, taps row 1 off, sets personalized ads to "false" and disables
        // collection.
        if (which == 0) {
            AppPrefs.setPrefBoolean("analytical_cookies_enabled", isChecked);
            if (!isChecked) {
                // Marketing cookies need analytical ones, so turn them off as well.
                AppPrefs.setPrefBoolean("marketing_cookies_enabled", false);
                AbsListView listView = settingsDialog.listView;
                if (listView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listView");
                    throw null;
                }

                if (listView.isItemChecked(1)) {
                    AdapterView adapterView = settingsDialog.listView;
                    if (adapterView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listView");
                        throw null;
                    }

                    // The simulated tap goes through the list's normal click handling, so the
                    // visible checkbox follows the preference just written.
                    adapterView.performItemClick(adapterView, 1, 0L);
                }

                analytics.measurementClient.getClass();
                analytics.measurementClient.runTask(new SetUserPropertyTask(analytics.measurementClient, null, "allow_personalized_ads", "false", false));
            }

            analytics.setAnalyticsCollectionEnabled(isChecked);
        } else {
            AppPrefs.setPrefBoolean("marketing_cookies_enabled", isChecked);
            if (isChecked) {
                analytics.measurementClient.getClass();
                analytics.measurementClient.runTask(new SetUserPropertyTask(analytics.measurementClient, null, "allow_personalized_ads", "true", false));
                analytics.setAnalyticsCollectionEnabled(true);
                AppPrefs.setPrefBoolean("analytical_cookies_enabled", true);
                AbsListView listView = settingsDialog.listView;
                if (listView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listView");
                    throw null;
                }

                if (!listView.isItemChecked(0)) {
                    AdapterView adapterView = settingsDialog.listView;
                    if (adapterView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listView");
                        throw null;
                    }

                    adapterView.performItemClick(adapterView, 0, 0L);
                }
            } else {
                // Turning marketing off leaves the analytical preference and the collection flag
                // as they were.
                analytics.measurementClient.getClass();
                analytics.measurementClient.runTask(new SetUserPropertyTask(analytics.measurementClient, null, "allow_personalized_ads", "false", false));
            }
        }

    }

    public CookieChoiceListener(CookiesSettingsDialog dialog) {
        this.dialog = dialog;
    }
}
