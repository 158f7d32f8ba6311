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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import sk.talberel.videoandmusic.R;

/**
 * View binding for activity_ftp_server: the remote listing, progress, and the download panel.
 */
public final class ActivityFtpServerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialButton downloadAbort;

    @NonNull
    public final TextView downloadFileName;

    @NonNull
    public final ConstraintLayout downloadLayout;

    @NonNull
    public final TextView downloadProgress;

    @NonNull
    public final LinearProgressIndicator downloadProgressBar;

    @NonNull
    public final View mask;

    @NonNull
    public final TextView noResults;

    @NonNull
    public final CircularProgressIndicator progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    public ActivityFtpServerBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton downloadAbort, @NonNull TextView downloadFileName, @NonNull ConstraintLayout downloadLayout, @NonNull TextView downloadProgress, @NonNull LinearProgressIndicator downloadProgressBar, @NonNull View mask, @NonNull TextView noResults, @NonNull CircularProgressIndicator progressBar, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.downloadAbort = downloadAbort;
        this.downloadFileName = downloadFileName;
        this.downloadLayout = downloadLayout;
        this.downloadProgress = downloadProgress;
        this.downloadProgressBar = downloadProgressBar;
        this.mask = mask;
        this.noResults = noResults;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityFtpServerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFtpServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_ftp_server, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFtpServerBinding bind(@NonNull View rootView) {
        // The first required view that is missing is named in the exception.
        int id;
        missingId:
        {
            id = R.id.download_abort;
            MaterialButton downloadAbort = ViewBindings.findChildViewById(rootView, id);
            if (downloadAbort == null) {
                break missingId;
            }

            id = R.id.download_file_name;
            TextView downloadFileName = ViewBindings.findChildViewById(rootView, id);
            if (downloadFileName == null) {
                break missingId;
            }

            id = R.id.download_layout;
            ConstraintLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
            if (downloadLayout == null) {
                break missingId;
            }

            id = R.id.download_progress;
            TextView downloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgress == null) {
                break missingId;
            }

            id = R.id.download_progress_bar;
            LinearProgressIndicator downloadProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgressBar == null) {
                break missingId;
            }

            id = R.id.mask;
            View mask = ViewBindings.findChildViewById(rootView, id);
            if (mask == null) {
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

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ActivityFtpServerBinding((ConstraintLayout) rootView, downloadAbort, downloadFileName, downloadLayout, downloadProgress, downloadProgressBar, mask, noResults, progressBar, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
