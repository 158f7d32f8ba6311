/*
 * Wraps the inflated dialog layout for subtitle downloads and exposes the title, the result list,
 * the progress indicator and the empty-result text. inflate builds the view tree and hands it to
 * bind. bind looks up all four views in a fixed order and stops at the first one that is absent.
 * Every view it checks is also kept as a field, so callers can switch between the loading, empty
 * and list states without doing any further lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import sk.talberel.videoandmusic.R;

/**
 * View binding for dialog_subtitles_download: the subtitle search results.
 */
public final class DialogSubtitlesDownloadBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView noResults;

    @NonNull
    public final CircularProgressIndicator progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView title;

    public DialogSubtitlesDownloadBinding(@NonNull ConstraintLayout root, @NonNull TextView noResults, @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recyclerView, @NonNull TextView title) {
        this.root = root;
        this.noResults = noResults;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogSubtitlesDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSubtitlesDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached; with attachToParent true the parent must be non-null,
        // because addView then attaches the root.
        View root = inflater.inflate(R.layout.dialog_subtitles_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSubtitlesDownloadBinding bind(@NonNull View rootView) {
        // The first required view that is missing is named in the exception.
        int id;
        // The lookup order is no_results, progress_bar, recycler_view, title. Only the first
        // absent view is reported, even when several are missing.
        missingId:
        {
            id = R.id.no_results;
            TextView noResults = ViewBindings.findChildViewById(rootView, id);
            if (noResults == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, otherwise the cast throws ClassCastException.
            return new DialogSubtitlesDownloadBinding((ConstraintLayout) rootView, noResults, progressBar, recyclerView, title);
        }
        // Converts the failed id into its resource name, so the message names the view rather than
        // giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
