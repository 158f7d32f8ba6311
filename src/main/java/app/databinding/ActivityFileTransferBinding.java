/*
 * Wraps the inflated file transfer screen and exposes the root and the banner container. inflate
 * builds the view tree and hands it to bind. bind requires both the banner container and the
 * navigation host to be present, and fails with the name of the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.talberel.videoandmusic.R;

/**
 * View binding for activity_file_transfer: the transfer screens above the banner container.
 */
public final class ActivityFileTransferBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout adViewContainer;

    public ActivityFileTransferBinding(@NonNull LinearLayout root, @NonNull LinearLayout adViewContainer) {
        this.root = root;
        this.adViewContainer = adViewContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityFileTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFileTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added by hand only when attachToParent is true, so
        // a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_file_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFileTransferBinding bind(@NonNull View rootView) {
        // The first required view that is missing is named in the exception.
        int id;
        // The navigation host fragment container is checked so that the layout is complete, but it
        // is not stored. Anyone needing it must find it through the root.
        missingId:
        {
            id = R.id.ad_view_container;
            LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (adViewContainer == null) {
                break missingId;
            }

            id = R.id.nav_host_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
            return new ActivityFileTransferBinding((LinearLayout) rootView, adViewContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
