package sk.talberel.videoandmusic.ui.activities;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.callbacks2.AppPrefs;
import app.databinding.AcceptPrivacyBinding;
import app.dialogs.CookiesSettingsDialog;
import app.listeners.PrivacyAcceptClickListener;
import app.listeners.PrivacyDismissListener;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

import sk.talberel.videoandmusic.R;

/**
 * First-run screen that shows the privacy text and lets the user open cookie settings before
 * continuing.
 */
public final class AcceptPrivacyActivity extends AppCompatActivity {

    public FirebaseAnalytics firebaseAnalytics;

    public AcceptPrivacyBinding binding;

    public AlertDialog cookiesDialog;

    /**
     * Public so the listeners built in onCreate can read and set it.
     */
    public boolean dismissed;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Views are looked up one at a time. missingViewId always holds the id being checked, so
        // the exception at the end names the first view the layout lacks.
        View view = getLayoutInflater().inflate(R.layout.activity_accept_privacy, null, false);
        int missingViewId = R.id.app_name;
        if ((TextView) ViewBindings.findChildViewById(view, R.id.app_name) != null) {
            missingViewId = R.id.bg_image;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bg_image) != null) {
                missingViewId = R.id.button_next;
                MaterialButton materialButton = ViewBindings.findChildViewById(view, R.id.button_next);
                if (materialButton != null) {
                    missingViewId = R.id.image;
                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image) != null) {
                        missingViewId = R.id.privacy_text;
                        TextView textView = ViewBindings.findChildViewById(view, R.id.privacy_text);
                        if (textView != null) {
                            missingViewId = R.id.privacy_text_2;
                            TextView textView2 = ViewBindings.findChildViewById(view, R.id.privacy_text_2);
                            if (textView2 != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                this.binding = new AcceptPrivacyBinding(constraintLayout, materialButton, textView, textView2);
                                setContentView(constraintLayout);
                                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
                                Intrinsics.checkNotNullExpressionValue(firebaseAnalytics, "getInstance(this)");
                                this.firebaseAnalytics = firebaseAnalytics;
                                CharSequence text = getText(R.string.privacy_policy_text_2);
                                Intrinsics.checkNotNullExpressionValue(text, "getText(R.string.privacy_policy_text_2)");
                                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                                // Collects every URL span in the string resource so that special
                                // links can be swapped for in-app actions.
                                URLSpan[] urlSpans = spannableStringBuilder.getSpans(0, text.length(), URLSpan.class);
                                Intrinsics.checkNotNullExpressionValue(urlSpans, "urlSpans");
                                int length = urlSpans.length;
                                int index = 0;
                                // Links pointing at "cookies_settings" open the cookie settings dialog instead of a URL
                                while (index < length) {
                                    URLSpan urlSpan = urlSpans[index];
                                    index++;
                                    if (Intrinsics.areEqual(urlSpan.getURL(), "cookies_settings")) {
                                        // The start, end and flags are read before the URL span is
                                        // removed, so the clickable span replaces it over exactly
                                        // the same text.
                                        int spanStart = spannableStringBuilder.getSpanStart(urlSpan);
                                        int spanEnd = spannableStringBuilder.getSpanEnd(urlSpan);
                                        int spanFlags = spannableStringBuilder.getSpanFlags(urlSpan);
                                        spannableStringBuilder.setSpan(new ClickableSpan() {
                                            @Override
                                            public void onClick(View widget) {
                                                Intrinsics.checkNotNullParameter(widget, "widget");
                                                AcceptPrivacyActivity activity = AcceptPrivacyActivity.this;
                                                // The dialog is built only once and reused on later
                                                // clicks. Both cookie preferences are reset to false
                                                // only on that first build.
                                                if (activity.cookiesDialog == null) {
                                                    // Cookies start disabled until the user chooses in the dialog
                                                    AppPrefs.setPrefBoolean("analytical_cookies_enabled", false);
                                                    AppPrefs.setPrefBoolean("marketing_cookies_enabled", false);
                                                    AlertDialog dialog = new CookiesSettingsDialog(activity).create();
                                                    // The dismiss listener gets the activity so it can
                                                    // react when the user closes the settings.
                                                    dialog.setOnDismissListener(new PrivacyDismissListener(activity));
                                                    activity.cookiesDialog = dialog;
                                                }
                                                AlertDialog alertDialog = activity.cookiesDialog;
                                                if (alertDialog != null) {
                                                    alertDialog.show();
                                                }
                                            }
                                        }, spanStart, spanEnd, spanFlags);
                                        // Removing the URL span stops LinkMovementMethod from also
                                        // trying to open "cookies_settings" as a URL.
                                        spannableStringBuilder.removeSpan(urlSpan);
                                    }
                                }
                                AcceptPrivacyBinding acceptPrivacyBinding = this.binding;
                                if (acceptPrivacyBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                TextView privacyText = acceptPrivacyBinding.privacyText;
                                privacyText.setText(spannableStringBuilder);
                                // Without a LinkMovementMethod the TextView ignores taps on spans,
                                // so neither the links nor the cookie handler would respond.
                                privacyText.setMovementMethod(LinkMovementMethod.getInstance());
                                AcceptPrivacyBinding acceptPrivacyBinding2 = this.binding;
                                if (acceptPrivacyBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The second text view keeps its resource links as they are and
                                // only needs the movement method to make them clickable.
                                acceptPrivacyBinding2.privacyText2.setMovementMethod(LinkMovementMethod.getInstance());
                                AcceptPrivacyBinding acceptPrivacyBinding3 = this.binding;
                                if (acceptPrivacyBinding3 != null) {
                                    acceptPrivacyBinding3.buttonNext.setOnClickListener(new PrivacyAcceptClickListener(this));
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a required view is absent from the layout.
        String resourceName = view.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
