/*
 * Wraps one folder grid cell's root and its two text views, found by id. inflate creates the
 * layout and delegates to bind. bind requires both texts and throws a NullPointerException naming
 * the first one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.talberel.videoandmusic.R;

/**
 * View binding for item_folder_grid: a folder cell with its name and statistics.
 */
public final class ItemFolderGridBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView countText;

    public ItemFolderGridBinding(@NonNull LinearLayout root, @NonNull TextView titleText, @NonNull TextView countText) {
        this.root = root;
        this.titleText = titleText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemFolderGridBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller attaches the returned root, for example as a list
        // item view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFolderGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that the root, not the parent, is what bind receives. It is added
        // to parent afterwards only on request.
        View root = inflater.inflate(R.layout.item_folder_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFolderGridBinding bind(@NonNull View rootView) {
        // The first required view that is missing is named in the exception.
        int id;
        missingId:
        {
            id = R.id.name;
            // The view with id name becomes titleText, and the one with id statistics becomes
            // countText.
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.statistics;
            TextView statistics = ViewBindings.findChildViewById(rootView, id);
            if (statistics == null) {
                break missingId;
            }

            // Both texts were found. The cast assumes the cell's root is a LinearLayout.
            return new ItemFolderGridBinding((LinearLayout) rootView, name, statistics);
        }
        // Reached only after a break, with id naming the text view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
