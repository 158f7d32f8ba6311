/*
 * View-binding holder for dialog_remove_ads, exposing the buy and watch-ad buttons, the error text
 * and the icon under a LinearLayout root. inflate loads the layout and passes it to bind, which
 * looks up each required id in turn. bind either builds the holder or throws, naming the first id
 * that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sk.talberel.videoandmusic.R;

/**
 * View binding for dialog_remove_ads: buy, watch an ad, and the error text.
 */
public final class RemoveAdsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialButton buttonBuy;

    @NonNull
    public final MaterialButton buttonWatchAd;

    @NonNull
    public final TextView error;

    @NonNull
    public final AppCompatImageView icon;

    public RemoveAdsBinding(@NonNull LinearLayout root, @NonNull MaterialButton buttonBuy, @NonNull MaterialButton buttonWatchAd, @NonNull TextView error, @NonNull AppCompatImageView icon) {
        this.root = root;
        this.buttonBuy = buttonBuy;
        this.buttonWatchAd = buttonWatchAd;
        this.error = error;
        this.icon = icon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemoveAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true. The view is added to the
        // parent afterwards, so the root returned is the dialog's LinearLayout, not the parent.
        View root = inflater.inflate(R.layout.dialog_remove_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RemoveAdsBinding bind(@NonNull View rootView) {
        // The first required view that is missing is named in the exception.
        int id;
        missingId:
        {
            // Ids are checked in a fixed order, and id is overwritten before each lookup, so on a
            // break it still holds the one that failed. With button_buy present but
            // button_watch_ad absent, the error names button_watch_ad.
            id = R.id.button_buy;
            MaterialButton buttonBuy = ViewBindings.findChildViewById(rootView, id);
            if (buttonBuy == null) {
                break missingId;
            }

            id = R.id.button_watch_ad;
            MaterialButton buttonWatchAd = ViewBindings.findChildViewById(rootView, id);
            if (buttonWatchAd == null) {
                break missingId;
            }

            id = R.id.error;
            TextView error = ViewBindings.findChildViewById(rootView, id);
            if (error == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // phone_number must also be found for bind to succeed.
            id = R.id.phone_number;
            TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumber == null) {
                break missingId;
            }

            return new RemoveAdsBinding((LinearLayout) rootView, buttonBuy, buttonWatchAd, error, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the exception thrown for any missing view, with the resource
        // name appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
