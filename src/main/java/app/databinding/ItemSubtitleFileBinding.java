/*
 * Wraps one subtitle search result row: the download button and the name, rating and size texts.
 * inflate builds the row and passes it to bind. bind finds the four children by id in a fixed
 * order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id, so code holding a binding can use every field
 * without checking for null.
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

import sk.talberel.videoandmusic.R;

/**
 * View binding for item_subtitle_file: one subtitle search result with its download button.
 */
public final class ItemSubtitleFileBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatImageView buttonDownload;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView rating;

    @NonNull
    public final TextView size;

    public ItemSubtitleFileBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView buttonDownload, @NonNull TextView name, @NonNull TextView rating, @NonNull TextView size) {
        this.root = root;
        this.buttonDownload = buttonDownload;
        this.name = name;
        this.rating = rating;
        this.size = size;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSubtitleFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is returned unattached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubtitleFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the row's own root is returned and handed to
        // bind.
        View root = inflater.inflate(R.layout.item_subtitle_file, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSubtitleFileBinding bind(@NonNull View rootView) {
        // The first required view that is missing is named in the exception.
        int id;
        missingId:
        {
            id = R.id.button_download;
            // Each lookup searches below rootView. A miss breaks out with id still set to the view
            // being sought.
            AppCompatImageView buttonDownload = ViewBindings.findChildViewById(rootView, id);
            if (buttonDownload == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.rating;
            TextView rating = ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            id = R.id.size;
            TextView size = ViewBindings.findChildViewById(rootView, id);
            if (size == null) {
                break missingId;
            }

            // All four children were found. The root is cast to LinearLayout, which the row layout
            // must use as its top element.
            return new ItemSubtitleFileBinding((LinearLayout) rootView, buttonDownload, name, rating, size);
        }
        // id holds the first resource that was not found. Its resource name goes into the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
