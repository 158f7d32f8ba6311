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
import androidx.lifecycle.u0_2;

import app.listeners.MainActivity;
import databinding.RemoveAdsBinding;
import app.callbacks2.AppPrefs;
import com.google.android.material.button.MaterialButton;
import sk.talberel.videoandmusic.R;

import java.lang.ref.WeakReference;

/**
 * Dialog offering to remove ads by buying or by watching an ad; it must be attached to
 * MainActivity.
 */
public final class RemoveAdsDialog extends androidx.fragment.app.n_2 {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Held weakly so the dialog does not keep a destroyed activity alive; set in y when attached.
     */
    public WeakReference<MainActivity> activityReference;

    public RemoveAdsBinding binding;

    @Override
    public final View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        lb.h_2.f(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_remove_ads, container, false);
        // missingId tracks the view about to be looked up so the exception names the first missing
        // one.
        int missingId = R.id.button_buy;
        MaterialButton button = (MaterialButton) u0_2.n(inflate, R.id.button_buy);
        if (button != null) {
            missingId = R.id.button_watch_ad;
            MaterialButton button2 = (MaterialButton) u0_2.n(inflate, R.id.button_watch_ad);
            if (button2 != null) {
                missingId = R.id.error;
                TextView textView = (TextView) u0_2.n(inflate, R.id.error);
                if (textView != null) {
                    // The icon id comes from another library's generated resources; it must match
                    // the id used in this layout.
                    missingId = com.karumi.dexter.R.id.icon;
                    AppCompatImageView imageView = (AppCompatImageView) u0_2.n(inflate, com.karumi.dexter.R.id.icon);
                    if (imageView != null) {
                        missingId = R.id.phone_number;
                        TextView textView2 = (TextView) u0_2.n(inflate, R.id.phone_number);
                        if (textView2 != null) {
                            LinearLayout root = (LinearLayout) inflate;
                            // The phone_number view is checked for presence but not kept in the
                            // binding.
                            this.binding = new RemoveAdsBinding(root, button, button2, textView, imageView);
                            lb.h_2.e(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void K() {
        Dialog dialog;
        Window window;
        super.K();
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so the dialog spans the screen
        // width and sizes to its content.
        if (C0 != null && (window = (dialog = this.C0).getWindow()) != null) {
            window.setLayout(-1, -2);
        }
    }

    @Override
    public final void M(View view, Bundle savedInstanceState) {
        lb.h_2.f(view, "view");
        // Theme value 1 gets a white icon; every other value keeps the layout's default.
        if (AppPrefs.prefs.getInt("theme", 0) == 1) {
            RemoveAdsBinding binding = this.binding;
            if (binding != null) {
                binding.icon.setImageResource(R.drawable.ic_remove_ad_white);
            } else {
                lb.h_2.j("binding");
                throw null;
            }
        }
        RemoveAdsBinding binding2 = this.binding;
        if (binding2 != null) {
            binding2.buttonBuy.setOnClickListener(new DispatchingClickListener(this, 0));
            binding2.buttonWatchAd.setOnClickListener(new ClickAdapter(1, this));
        } else {
            lb.h_2.j("binding");
            throw null;
        }
    }

    @Override
    public final Dialog Y(Bundle savedInstanceState) {
        Dialog onCreateDialog = super.Y(savedInstanceState);
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before content is set, so
            // it happens right after creation.
            window.requestFeature(1);
        }
        return onCreateDialog;
    }

    @Override
    public final void y(Context context) {
        lb.h_2.f(context, "context");
        super.y(context);

        // Attaching to any other host fails fast, since the buy action needs MainActivity.
        if (!(context instanceof MainActivity)) {
            throw new IllegalStateException("Context must be an instance of " + MainActivity.class.getCanonicalName());
        }
        this.activityReference = new WeakReference<>((MainActivity) context);
    }
}
