/*
 * Accept button handler of the privacy screen. If the privacy dialog was not dismissed, it turns
 * on the analytical and marketing cookie preferences, sets the allow_personalized_ads user
 * property to true and enables analytics collection. It then records that privacy was accepted,
 * opens FlavorMainActivity and finishes the privacy screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.measurement.SetUserPropertyTask;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;
import sk.talberel.videoandmusic.ui.activities.AcceptPrivacyActivity;
import sk.talberel.videoandmusic.ui.activities.FlavorMainActivity;
import app.callbacks2.AppPrefs;

public final class PrivacyAcceptClickListener implements View.OnClickListener {
    public final AcceptPrivacyActivity activity;

    public PrivacyAcceptClickListener(AcceptPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AcceptPrivacyActivity privacyActivity = activity;
        Intrinsics.checkNotNullParameter(privacyActivity, "this$0");
        // dismissed is set by PrivacyDismissListener; after a dismissal a click only records
        // acceptance and moves on, leaving cookie and analytics settings untouched.
        if (!privacyActivity.dismissed) {
            AppPrefs.setPrefBoolean("analytical_cookies_enabled", true);
            AppPrefs.setPrefBoolean("marketing_cookies_enabled", true);
            FirebaseAnalytics firebaseAnalytics = privacyActivity.firebaseAnalytics;
            // firebaseAnalytics must be set on the activity before the click; otherwise an
            // uninitialized-property exception is thrown and no navigation happens, although both
            // cookie preferences have already been written.
            if (firebaseAnalytics != null) {
                MeasurementClient measurementClient = firebaseAnalytics.measurementClient;
                measurementClient.runTask(new SetUserPropertyTask(measurementClient, null, "allow_personalized_ads", "true", false));
                FirebaseAnalytics firebaseAnalytics2 = privacyActivity.firebaseAnalytics;
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.setAnalyticsCollectionEnabled(true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            }
        }
        AppPrefs.setPrefBoolean("privacy_accepted", true);
        privacyActivity.startActivity(new Intent(privacyActivity, FlavorMainActivity.class));
        // Finishing after the launch removes the privacy screen from the back stack, so going back
        // from the main screen does not return to it.
        privacyActivity.finish();
    }
}
