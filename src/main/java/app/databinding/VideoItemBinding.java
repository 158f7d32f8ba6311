/*
 * View-binding holder for dialog_video_options: the video's name and six option rows (delete, file
 * transfer, properties, rename, share and subtitles), each a LinearLayout, under a LinearLayout
 * root. inflate loads the layout and hands it to bind, which looks up all seven child ids in a
 * fixed order. bind builds the holder only when each id is found, and otherwise throws naming the
 * first missing one. The rows are plain layouts, so click handling is attached by whoever uses the
 * holder.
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
 * View binding for dialog_video_options: the video name and its option rows.
 */
public final class VideoItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout delete;

    @NonNull
    public final LinearLayout fileTransfer;

    @NonNull
    public final TextView name;

    @NonNull
    public final LinearLayout properties;

    @NonNull
    public final LinearLayout rename;

    @NonNull
    public final LinearLayout share;

    @NonNull
    public final LinearLayout subtitles;

    public VideoItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout delete, @NonNull LinearLayout fileTransfer, @NonNull TextView name, @NonNull LinearLayout properties, @NonNull LinearLayout rename, @NonNull LinearLayout share, @NonNull LinearLayout subtitles) {
        this.root = root;
        this.delete = delete;
        this.fileTransfer = fileTransfer;
        this.name = name;
        this.properties = properties;
        this.rename = rename;
        this.share = share;
        this.subtitles = subtitles;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation followed by an explicit addView keeps the returned root the dialog's
        // LinearLayout. With attachToParent true the parent must not be null.
        View root = inflater.inflate(R.layout.dialog_video_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoItemBinding bind(@NonNull View rootView) {
        // The first required view that is missing is named in the exception.
        int id;
        missingId:
        {
            // The id variable is overwritten before each lookup, so after a break it identifies
            // the missing view. With delete and file_transfer found but the name view absent, the
            // message reports the name id.
            id = R.id.delete;
            LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.file_transfer;
            LinearLayout fileTransfer = ViewBindings.findChildViewById(rootView, id);
            if (fileTransfer == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.properties;
            LinearLayout properties = ViewBindings.findChildViewById(rootView, id);
            if (properties == null) {
                break missingId;
            }

            id = R.id.rename;
            LinearLayout rename = ViewBindings.findChildViewById(rootView, id);
            if (rename == null) {
                break missingId;
            }

            id = R.id.share;
            LinearLayout share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            // subtitles is looked up last, so it is reported only when the six views before it
            // were all present.
            id = R.id.subtitles;
            LinearLayout subtitles = ViewBindings.findChildViewById(rootView, id);
            if (subtitles == null) {
                break missingId;
            }

            // Arguments follow the constructor order. The root is cast to LinearLayout, and a root
            // of a different type throws ClassCastException.
            return new VideoItemBinding((LinearLayout) rootView, delete, fileTransfer, name, properties, rename, share, subtitles);
        }
        // getResourceName turns the failing id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
