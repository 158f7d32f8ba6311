/*
 * Dialog with buy and watch-ad buttons, whose host must be MainActivity. The host is kept weakly
 * from attachment onward, so the buy handler can reach it later without holding it. The framework
 * then builds a title-less dialog, inflates and checks the layout into binding, and wires the
 * buttons once the view exists. Buy goes through DispatchingClickListener kind 0, which dismisses
 * the dialog and then starts billing; watch-ad goes through ClickAdapter with 1. binding is read
 * only after onCreateView has filled it.
 */
package app.dialogs;

import app.listeners.ClickAdapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import app.listeners.MainActivity;
import app.databinding.RemoveAdsBinding;
import app.callbacks2.AppPrefs;
import com.google.android.material.button.MaterialButton;
import sk.talberel.videoandmusic.R;

import java.lang.ref.WeakReference;

public final class RemoveAdsDialog extends DialogFragment {

    /**
     * Held weakly so the dialog does not keep a destroyed activity alive; set in onAttach.
     */
    public WeakReference<MainActivity> activityReference;

    public RemoveAdsBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_remove_ads, container, false);
        // The lookups run in order and the first missing id is reported; phone_number must be
        // present in the layout even though only the other four views go into binding.
        int missingId = R.id.button_buy;
        MaterialButton buttonBuy = ViewBindings.findChildViewById(view, R.id.button_buy);
        if (buttonBuy != null) {
            missingId = R.id.button_watch_ad;
            MaterialButton buttonWatchAd = ViewBindings.findChildViewById(view, R.id.button_watch_ad);
            if (buttonWatchAd != null) {
                missingId = R.id.error;
                TextView error = ViewBindings.findChildViewById(view, R.id.error);
                if (error != null) {
                    missingId = R.id.icon;
                    AppCompatImageView icon = ViewBindings.findChildViewById(view, R.id.icon);
                    if (icon != null) {
                        missingId = R.id.phone_number;
                        TextView phoneNumber = ViewBindings.findChildViewById(view, R.id.phone_number);
                        if (phoneNumber != null) {
                            LinearLayout root = (LinearLayout) view;
                            // The root is cast, so the layout's top element must be a
                            // LinearLayout.
                            this.binding = new RemoveAdsBinding(root, buttonBuy, buttonWatchAd, error, icon);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onStart() {
        Dialog dialog;
        Window window;
        super.onStart();
        // The dialog spans the screen width and sizes to its content.
        if (getDialog() != null && (window = (dialog = getDialog()).getWindow()) != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // Reads the theme preference with default 0; only value 1 swaps in ic_remove_ad_white, and
        // any other value keeps the icon set by the layout.
        if (AppPrefs.prefs.getInt("theme", 0) == 1) {
            RemoveAdsBinding binding = this.binding;
            if (binding != null) {
                binding.icon.setImageResource(R.drawable.ic_remove_ad_white);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        RemoveAdsBinding binding = this.binding;
        if (binding != null) {
            // Passing this with kind 0 makes the listener cast the target back to RemoveAdsDialog
            // and reach activityReference.
            binding.buttonBuy.setOnClickListener(new DispatchingClickListener(this, 0));
            binding.buttonWatchAd.setOnClickListener(new ClickAdapter(1, this));
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base dialog is created first, so the window exists to change before any content is
        // set on it.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // It must be requested before content is set, so it happens right after creation.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public final void onAttach(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        // Failing at attach time means activityReference can only ever hold a MainActivity, so the
        // buy handler never sees another host type.
        if (!(context instanceof MainActivity)) {
            throw new IllegalStateException("Context must be an instance of " + MainActivity.class.getCanonicalName());
        }
        this.activityReference = new WeakReference<>((MainActivity) context);
    }
}
