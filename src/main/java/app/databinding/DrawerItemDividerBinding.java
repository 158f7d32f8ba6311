/*
 * Wraps the inflated divider item for the drawer and exposes its root and the divider line.
 * inflate builds the view tree and passes it to bind. bind fails with a NullPointerException
 * naming the divider when it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.talberel.videoandmusic.R;

/**
 * View binding for drawer_item_divider: a line between drawer groups.
 */
public final class DrawerItemDividerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final View divider;

    public DrawerItemDividerBinding(@NonNull FrameLayout root, @NonNull View divider) {
        this.root = root;
        this.divider = divider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static DrawerItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawerItemDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root by hand only when asked. A null parent together
        // with attachToParent true therefore throws at addView.
        View root = inflater.inflate(R.layout.drawer_item_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrawerItemDividerBinding bind(@NonNull View rootView) {
        // The first required view that is missing is named in the exception.
        int id;
        missingId:
        {
            // The labelled block is used even though there is only one view, and id names that
            // view if the lookup fails.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root must be a FrameLayout, otherwise the cast throws ClassCastException.
            return new DrawerItemDividerBinding((FrameLayout) rootView, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
