/*
 * inflate always inflates without attaching and then adds the root to parent itself when asked.
 * bind looks up the required children by id, throwing if any is missing. The root must be the
 * layout's DrawerLayout, since bind casts it.
 */
package sk.talberel.videoandmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import sk.talberel.videoandmusic.R;

/**
 * View binding for activity_main: the drawer around the content frame and the permission button.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final DrawerLayout root;

    @NonNull
    public final ExtendedFloatingActionButton buttonPermission;

    public ActivityMainBinding(@NonNull DrawerLayout root, @NonNull ExtendedFloatingActionButton buttonPermission) {
        this.root = root;
        this.buttonPermission = buttonPermission;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated view itself rather than the
        // parent, which is the view bind needs.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // The first required view that is missing is named in the exception.
        int id;
        missingId:
        {
            id = R.id.button_permission;
            ExtendedFloatingActionButton buttonPermission = ViewBindings.findChildViewById(rootView, id);
            if (buttonPermission == null) {
                break missingId;
            }

            // The frame is only checked for presence and is not kept in the binding, yet a layout
            // without it still fails here.
            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root view is not a DrawerLayout.
            return new ActivityMainBinding((DrawerLayout) rootView, buttonPermission);
        }
        // Reached only through a break, so id holds the first child not found. For example, with
        // the button present but no frame, the message names R.id.frame_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
