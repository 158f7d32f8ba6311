/*
 * Maps the folders screen layout to typed fields: the native ad slot, the no-results text, the
 * circular progress indicator, and two lists, one for folders and one for videos. inflate builds
 * the view tree and passes its root to bind. bind looks up each required child in a fixed order
 * and constructs the binding only after every lookup succeeds. The first absent id ends the search
 * and is reported in a NullPointerException, so a returned binding always has every field filled.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import sk.talberel.videoandmusic.R;

/**
 * View binding for fragment_folders: the folder and video lists, the ad slot, progress and empty text.
 */
public final class FragmentFoldersBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout nativeAdContainer;

    @NonNull
    public final TextView noResults;

    @NonNull
    public final CircularProgressIndicator progressBar;

    @NonNull
    public final RecyclerView recyclerViewFolders;

    @NonNull
    public final RecyclerView recyclerViewVideos;

    public FragmentFoldersBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout nativeAdContainer, @NonNull TextView noResults, @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recyclerViewFolders, @NonNull RecyclerView recyclerViewVideos) {
        this.root = root;
        this.nativeAdContainer = nativeAdContainer;
        this.noResults = noResults;
        this.progressBar = progressBar;
        this.recyclerViewFolders = recyclerViewFolders;
        this.recyclerViewVideos = recyclerViewVideos;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentFoldersBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attachment. The caller adds getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFoldersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from the parent without attaching it yet. The returned value is therefore this layout's
        // own root view.
        View root = inflater.inflate(R.layout.fragment_folders, parent, false);
        if (attachToParent) {
            // parent must be non-null here whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFoldersBinding bind(@NonNull View rootView) {
        // The first required view that is missing is named in the exception.
        int id;
        missingId:
        {
            id = R.id.native_ad_container;
            // Lookups run in a fixed order. If the ad container and a later view are both absent,
            // only the ad container's id is reported.
            FrameLayout nativeAdContainer = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdContainer == null) {
                break missingId;
            }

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

            id = R.id.recycler_view_folders;
            RecyclerView recyclerViewFolders = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewFolders == null) {
                break missingId;
            }

            id = R.id.recycler_view_videos;
            RecyclerView recyclerViewVideos = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewVideos == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Every lookup found its view. The root cast assumes the layout's top element is a
            // ConstraintLayout.
            return new FragmentFoldersBinding((ConstraintLayout) rootView, nativeAdContainer, noResults, progressBar, recyclerViewFolders, recyclerViewVideos);
        }
        // id keeps the last value assigned before the break, which is the first view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
