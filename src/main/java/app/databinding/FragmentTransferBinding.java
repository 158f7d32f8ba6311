/*
 * Exposes the file transfer screen's views as fields: the sender and status layouts, the ad
 * container, a RecyclerView, the searching-devices panel and a status TextView. Creation goes from
 * inflate to bind. inflate builds the layout and optionally attaches it. bind finds all six
 * children by id in a fixed order and either returns a complete binding or throws naming the first
 * missing one. Every field is final and set once in the constructor, so callers can use them
 * directly without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.talberel.videoandmusic.R;

/**
 * View binding for fragment_transfer: peers, transfer status and the ad slot.
 */
public final class FragmentTransferBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout layoutSender;

    @NonNull
    public final LinearLayout layoutStatus;

    @NonNull
    public final FrameLayout nativeAdContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout searchingDevices;

    @NonNull
    public final TextView status;

    public FragmentTransferBinding(@NonNull LinearLayout root, @NonNull LinearLayout layoutSender, @NonNull LinearLayout layoutStatus, @NonNull FrameLayout nativeAdContainer, @NonNull RecyclerView recyclerView, @NonNull LinearLayout searchingDevices, @NonNull TextView status) {
        this.root = root;
        this.layoutSender = layoutSender;
        this.layoutStatus = layoutStatus;
        this.nativeAdContainer = nativeAdContainer;
        this.recyclerView = recyclerView;
        this.searchingDevices = searchingDevices;
        this.status = status;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached even when a parent is given, so the value returned is the layout's
        // root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_transfer, parent, false);
        if (attachToParent) {
            // Attachment is done manually here, so a null parent with attachToParent true throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTransferBinding bind(@NonNull View rootView) {
        // The first required view that is missing is named in the exception.
        int id;
        missingId:
        {
            id = R.id.layout_sender;
            // Each lookup that finds nothing jumps to the error path with id naming that view.
            // Later lookups are then skipped.
            LinearLayout layoutSender = ViewBindings.findChildViewById(rootView, id);
            if (layoutSender == null) {
                break missingId;
            }

            id = R.id.layout_status;
            LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (layoutStatus == null) {
                break missingId;
            }

            id = R.id.native_ad_container;
            FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.searching_devices;
            LinearLayout searchingDevices = ViewBindings.findChildViewById(rootView, id);
            if (searchingDevices == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            // Built only when all six children were found. The root is cast to LinearLayout, the
            // layout's top element.
            return new FragmentTransferBinding((LinearLayout) rootView, layoutSender, layoutStatus, nativeAdContainer, recyclerView, searchingDevices, status);
        }
        // Turns the failing numeric id into its resource name so the exception message identifies
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
