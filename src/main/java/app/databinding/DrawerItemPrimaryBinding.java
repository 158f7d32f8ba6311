/*
 * Wraps one inflated primary drawer entry and exposes its background, icon, title, extra icon and
 * switch. inflate builds the view tree and hands it to bind. bind looks up all five children in a
 * fixed order and throws a NullPointerException naming the first one that is absent. Adapters fill
 * the fields for each entry without making any further view lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;

import sk.talberel.videoandmusic.R;

/**
 * View binding for drawer_item_primary: one drawer entry with icon, title, extra icon and switch.
 */
public final class DrawerItemPrimaryBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppCompatImageView additionalIcon;

    @NonNull
    public final LinearLayout background;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final SwitchMaterial itemSwitch;

    @NonNull
    public final TextView text;

    public DrawerItemPrimaryBinding(@NonNull FrameLayout root, @NonNull AppCompatImageView additionalIcon, @NonNull LinearLayout background, @NonNull AppCompatImageView icon, @NonNull SwitchMaterial itemSwitch, @NonNull TextView text) {
        this.root = root;
        this.additionalIcon = additionalIcon;
        this.background = background;
        this.icon = icon;
        this.itemSwitch = itemSwitch;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static DrawerItemPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerItemPrimaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the parent, if given, only supplies layout params, and addView
        // attaches the root only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.drawer_item_primary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerItemPrimaryBinding bind(@NonNull View rootView) {
        // The first required view that is missing is named in the exception.
        int id;
        // The checks run in this order: additional_icon, background, icon, item_switch, text. Each
        // child found is kept, so the binding is complete only once all five lookups have
        // succeeded.
        missingId:
        {
            id = R.id.additional_icon;
            AppCompatImageView additionalIcon = ViewBindings.findChildViewById(rootView, id);
            if (additionalIcon == null) {
                break missingId;
            }

            id = R.id.background;
            LinearLayout background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.item_switch;
            SwitchMaterial itemSwitch = ViewBindings.findChildViewById(rootView, id);
            if (itemSwitch == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root must be a FrameLayout, with the background LinearLayout inside it; any
            // other root type throws ClassCastException at this cast.
            return new DrawerItemPrimaryBinding((FrameLayout) rootView, additionalIcon, background, icon, itemSwitch, text);
        }
        // id still holds the child whose lookup failed, and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
