/*
 * Wraps the inflated privacy screen and keeps direct references to its next button and two text
 * views. inflate builds the view tree and passes it to bind. bind looks up every required child by
 * id, stops at the first one that is absent, and otherwise builds the binding around the root.
 * Callers use getRoot as the content view and the fields to set text and click handling.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sk.talberel.videoandmusic.R;

/**
 * View binding for activity_accept_privacy: the privacy texts and the next button.
 */
public final class AcceptPrivacyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton buttonNext;

    @NonNull
    public final TextView privacyText;

    @NonNull
    public final TextView privacyText2;

    /**
     * Only stores the references and checks nothing, so a caller using this constructor directly
     * must pass views that belong to the same layout.
     */
    public AcceptPrivacyBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton buttonNext, @NonNull TextView privacyText, @NonNull TextView privacyText2) {
        this.root = root;
        this.buttonNext = buttonNext;
        this.privacyText = privacyText;
        this.privacyText2 = privacyText2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AcceptPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcceptPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, even when attachToParent is true; the parent only
        // supplies layout params, and the addView below does the attaching. With attachToParent
        // true the parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.activity_accept_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcceptPrivacyBinding bind(@NonNull View rootView) {
        // The first required view that is missing is named in the exception.
        int id;
        // Each step sets id before the lookup, so after a break id still holds the view that was
        // absent. The app name, background image and image must exist but are not kept as fields.
        missingId:
        {
            id = R.id.app_name;
            TextView appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.bg_image;
            AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.button_next;
            MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
            if (buttonNext == null) {
                break missingId;
            }

            id = R.id.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.privacy_text;
            TextView privacyText = ViewBindings.findChildViewById(rootView, id);
            if (privacyText == null) {
                break missingId;
            }

            id = R.id.privacy_text_2;
            TextView privacyText2 = ViewBindings.findChildViewById(rootView, id);
            if (privacyText2 == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new AcceptPrivacyBinding((ConstraintLayout) rootView, buttonNext, privacyText, privacyText2);
        }
        // Turns the numeric id into its resource name, so the message names the view in
        // package:id/name form rather than as a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
