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
 * View binding for dialog_video_playlist_options: the playlist name and its option rows.
 */
public final class PlaylistOptionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout buttonDelete;

    @NonNull
    public final LinearLayout buttonPlay;

    @NonNull
    public final LinearLayout buttonRename;

    @NonNull
    public final TextView nameText;

    public PlaylistOptionsBinding(@NonNull LinearLayout root, @NonNull LinearLayout buttonDelete, @NonNull LinearLayout buttonPlay, @NonNull LinearLayout buttonRename, @NonNull TextView nameText) {
        this.root = root;
        this.buttonDelete = buttonDelete;
        this.buttonPlay = buttonPlay;
        this.buttonRename = buttonRename;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PlaylistOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaylistOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_video_playlist_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlaylistOptionsBinding bind(@NonNull View rootView) {
        // The first required view that is missing is named in the exception.
        int id;
        missingId:
        {
            id = R.id.button_delete;
            LinearLayout buttonDelete = ViewBindings.findChildViewById(rootView, id);
            if (buttonDelete == null) {
                break missingId;
            }

            id = R.id.button_play;
            LinearLayout buttonPlay = ViewBindings.findChildViewById(rootView, id);
            if (buttonPlay == null) {
                break missingId;
            }

            id = R.id.button_rename;
            LinearLayout buttonRename = ViewBindings.findChildViewById(rootView, id);
            if (buttonRename == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new PlaylistOptionsBinding((LinearLayout) rootView, buttonDelete, buttonPlay, buttonRename, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
