/*
 * Gives typed access to the floating video window's views. inflate creates the layout and passes
 * its root to bind, which looks up the close and return buttons, the top control bar and the
 * player view by id, then wraps them in one object. Callers can use inflate, or bind on a view
 * they already have, and then read the fields directly. bind fails fast with a
 * NullPointerException naming the first missing view, so a broken layout shows up when the window
 * is created rather than when a field is first used.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import sk.talberel.videoandmusic.R;

/**
 * View binding for floating_video: the floating video window with its top bar (back to the
 * player screen, close).
 */
public final class FloatingVideoBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppCompatImageView buttonClose;

    @NonNull
    public final AppCompatImageView buttonReturn;

    @NonNull
    public final LinearLayout controlsTop;

    @NonNull
    public final PlayerView playerView;

    public FloatingVideoBinding(@NonNull FrameLayout root, @NonNull AppCompatImageView buttonClose, @NonNull AppCompatImageView buttonReturn, @NonNull LinearLayout controlsTop, @NonNull PlayerView playerView) {
        this.root = root;
        this.buttonClose = buttonClose;
        this.buttonReturn = buttonReturn;
        this.controlsTop = controlsTop;
        this.playerView = playerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FloatingVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params are applied and the root is returned
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FloatingVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so the inflated root itself comes back rather
        // than the parent. Attaching is then done by hand below.
        View root = inflater.inflate(R.layout.floating_video, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FloatingVideoBinding bind(@NonNull View rootView) {
        // The first required view that is missing is named in the exception.
        int id;
        missingId:
        {
            id = R.id.button_close;
            // findChildViewById searches the descendants of rootView for the id. A null result
            // leaves the labeled block with id still holding this view's id.
            AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.button_return;
            AppCompatImageView buttonReturn = ViewBindings.findChildViewById(rootView, id);
            if (buttonReturn == null) {
                break missingId;
            }

            id = R.id.controls_top;
            LinearLayout controlsTop = ViewBindings.findChildViewById(rootView, id);
            if (controlsTop == null) {
                break missingId;
            }

            id = R.id.player_view;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast assumes the layout's top element
            // is a FrameLayout and throws ClassCastException otherwise.
            return new FloatingVideoBinding((FrameLayout) rootView, buttonClose, buttonReturn, controlsTop, playerView);
        }
        // Runs only after a break, so id is the resource that was not found. getResourceName turns
        // it into a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
