/*
 * Wraps the inflated dialog layout for a network stream and exposes its root and the single text
 * field. inflate builds the view tree and passes it to bind. bind fails with a
 * NullPointerException naming the field when the field is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.talberel.videoandmusic.R;

/**
 * View binding for dialog_network_stream: the field for the address of a network stream.
 */
public final class DialogNetworkStreamBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatEditText editText;

    public DialogNetworkStreamBinding(@NonNull LinearLayout root, @NonNull AppCompatEditText editText) {
        this.root = root;
        this.editText = editText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogNetworkStreamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNetworkStreamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_network_stream, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNetworkStreamBinding bind(@NonNull View rootView) {
        // There is only one required view, so the check is done inline with no labelled block.
        // When it fails, its resource name goes into the exception message.
        int id = R.id.edit_text;
        AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
        if (editText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
        return new DialogNetworkStreamBinding((LinearLayout) rootView, editText);
    }
}
