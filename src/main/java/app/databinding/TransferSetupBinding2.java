package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import sk.talberel.videoandmusic.R;

/**
 * View binding for dialog_ftp_server: the fields of an FTP server to add or edit.
 */
public final class TransferSetupBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final MaterialCheckBox anonymous;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final AppCompatEditText host;

    @NonNull
    public final AppCompatEditText password;

    @NonNull
    public final AppCompatEditText path;

    @NonNull
    public final AppCompatEditText port;

    @NonNull
    public final AppCompatEditText username;

    public TransferSetupBinding2(@NonNull LinearLayout root, @NonNull MaterialCheckBox anonymous, @NonNull TextView errorMessage, @NonNull AppCompatEditText host, @NonNull AppCompatEditText password, @NonNull AppCompatEditText path, @NonNull AppCompatEditText port, @NonNull AppCompatEditText username) {
        this.root = root;
        this.anonymous = anonymous;
        this.errorMessage = errorMessage;
        this.host = host;
        this.password = password;
        this.path = path;
        this.port = port;
        this.username = username;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static TransferSetupBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransferSetupBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_ftp_server, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransferSetupBinding2 bind(@NonNull View rootView) {
        // The first required view that is missing is named in the exception.
        int id;
        missingId:
        {
            id = R.id.anonymous;
            MaterialCheckBox anonymous = ViewBindings.findChildViewById(rootView, id);
            if (anonymous == null) {
                break missingId;
            }

            id = R.id.error_message;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            id = R.id.host;
            AppCompatEditText host = ViewBindings.findChildViewById(rootView, id);
            if (host == null) {
                break missingId;
            }

            id = R.id.password;
            AppCompatEditText password = ViewBindings.findChildViewById(rootView, id);
            if (password == null) {
                break missingId;
            }

            id = R.id.path;
            AppCompatEditText path = ViewBindings.findChildViewById(rootView, id);
            if (path == null) {
                break missingId;
            }

            id = R.id.port;
            AppCompatEditText port = ViewBindings.findChildViewById(rootView, id);
            if (port == null) {
                break missingId;
            }

            id = R.id.username;
            AppCompatEditText username = ViewBindings.findChildViewById(rootView, id);
            if (username == null) {
                break missingId;
            }

            return new TransferSetupBinding2((LinearLayout) rootView, anonymous, errorMessage, host, password, path, port, username);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
