/*
 * View-binding holder for fragment_transfer_setup. It pairs a button and an icon for each of three
 * steps, permission, location and Wi-Fi, and adds the layout_permission container, all under a
 * LinearLayout root. inflate loads the layout and passes the root to bind, which looks up all
 * seven ids and builds the holder only when every one is found. Otherwise bind throws with the
 * resource name of the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sk.talberel.videoandmusic.R;

/**
 * View binding for fragment_transfer_setup: the permission, location and Wi-Fi checks.
 */
public final class TransferSetupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialButton buttonLocation;

    @NonNull
    public final MaterialButton buttonPermission;

    @NonNull
    public final MaterialButton buttonWifi;

    @NonNull
    public final AppCompatImageView iconLocation;

    @NonNull
    public final AppCompatImageView iconPermission;

    @NonNull
    public final AppCompatImageView iconWifi;

    /**
     * Found by the id layout_permission; it is a LinearLayout of its own inside the root.
     */
    @NonNull
    public final LinearLayout layoutPermission;

    /**
     * Takes views that are already found. The constructor does no checking of its own, so it
     * relies on bind or the caller for non-null views.
     */
    public TransferSetupBinding(@NonNull LinearLayout root, @NonNull MaterialButton buttonLocation, @NonNull MaterialButton buttonPermission, @NonNull MaterialButton buttonWifi, @NonNull AppCompatImageView iconLocation, @NonNull AppCompatImageView iconPermission, @NonNull AppCompatImageView iconWifi, @NonNull LinearLayout layoutPermission) {
        this.root = root;
        this.buttonLocation = buttonLocation;
        this.buttonPermission = buttonPermission;
        this.buttonWifi = buttonWifi;
        this.iconLocation = iconLocation;
        this.iconPermission = iconPermission;
        this.iconWifi = iconWifi;
        this.layoutPermission = layoutPermission;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TransferSetupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransferSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and then attached with addView when attachToParent is
        // true, so the returned root is always the inflated LinearLayout. That branch needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_transfer_setup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransferSetupBinding bind(@NonNull View rootView) {
        // The first required view that is missing is named in the exception.
        int id;
        missingId:
        {
            // Checks run buttons first, then icons, then the container. With every button present
            // but icon_permission missing, the lookup stops after icon_location and the error
            // names icon_permission.
            id = R.id.button_location;
            MaterialButton buttonLocation = ViewBindings.findChildViewById(rootView, id);
            if (buttonLocation == null) {
                break missingId;
            }

            id = R.id.button_permission;
            MaterialButton buttonPermission = ViewBindings.findChildViewById(rootView, id);
            if (buttonPermission == null) {
                break missingId;
            }

            id = R.id.button_wifi;
            MaterialButton buttonWifi = ViewBindings.findChildViewById(rootView, id);
            if (buttonWifi == null) {
                break missingId;
            }

            id = R.id.icon_location;
            AppCompatImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
            if (iconLocation == null) {
                break missingId;
            }

            id = R.id.icon_permission;
            AppCompatImageView iconPermission = ViewBindings.findChildViewById(rootView, id);
            if (iconPermission == null) {
                break missingId;
            }

            id = R.id.icon_wifi;
            AppCompatImageView iconWifi = ViewBindings.findChildViewById(rootView, id);
            if (iconWifi == null) {
                break missingId;
            }

            // layout_permission is checked last, so its absence is reported only when the six
            // views before it were all found.
            id = R.id.layout_permission;
            LinearLayout layoutPermission = ViewBindings.findChildViewById(rootView, id);
            if (layoutPermission == null) {
                break missingId;
            }

            return new TransferSetupBinding((LinearLayout) rootView, buttonLocation, buttonPermission, buttonWifi, iconLocation, iconPermission, iconWifi, layoutPermission);
        }
        // Reached only through a break, when id still holds the id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
