/*
 * Bottom sheet of actions for the server held as selectedServer in a ServerViewModel. Its store,
 * creation extras and factory all come from what the fragment's Q() returns, so other users of
 * that owner share the instance. A inflates the layout and checks it into binding. M then shows
 * the server's name and hands this dialog, the server and the binding to the edit and delete
 * listeners. M depends on A having filled binding first, and it does nothing when no server is
 * selected.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.u0_2;
import androidx.lifecycle.v0_2;
import androidx.lifecycle.x0_2;
import androidx.lifecycle.z0_2;

import app.databinding.ServerItemBinding;
import entities.FtpServer;
import sk.talberel.videoandmusic.R;
import videos.update.ServerViewModel;

public final class FtpServerOptionsDialog extends com.google.android.material.bottomsheet.c_2 {
    /**
     * Built from three providers for the store, the creation extras and the factory; each use
     * reads it with getValue() and casts it to ServerViewModel.
     */
    public final v0_2 viewModel = androidx.activity.o_2.g(this, lb.p.a(ServerViewModel.class),
            new ViewModelStoreProvider(this), new ViewModelCreationExtrasProvider(this),
            new ViewModelFactoryProvider(this));
    public static final int DEFAULT_VALUE = 0;

    /**
     * Filled by A and null until then; if M runs without it, M takes the Kotlin unset-property
     * failure path.
     */
    public ServerItemBinding binding;

    @Override
    public final View A(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        lb.h_2.f(inflater, "inflater");
        View inflate = this.i().inflate(R.layout.dialog_ftp_server_options, container, false);
        // missingId always names the view being looked up, so the exception below reports the
        // first one absent; if button_edit is missing, the message names button_edit, not
        // button_delete.
        int missingId = R.id.button_delete;
        LinearLayout deleteBtn = (LinearLayout) u0_2.n(inflate, R.id.button_delete);
        if (deleteBtn != null) {
            missingId = R.id.button_edit;
            LinearLayout editBtn = (LinearLayout) u0_2.n(inflate, R.id.button_edit);
            if (editBtn != null) {
                missingId = R.id.name;
                TextView name = (TextView) u0_2.n(inflate, R.id.name);
                if (name != null) {
                    // The root itself is cast, so the layout's top element must be a LinearLayout.
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    this.binding = new ServerItemBinding(linearLayout, deleteBtn, editBtn, name);
                    lb.h_2.e(linearLayout, "binding.root");
                    return linearLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void M(View view, Bundle bundle) {
        lb.h_2.f(view, "view");
        FtpServer ftpServer = ((ServerViewModel) this.viewModel.getValue()).selectedServer;
        // With no selection the sheet keeps the layout's text and has no click handlers.
        if (ftpServer == null) {
            return;
        }
        ServerItemBinding binding = this.binding;
        if (binding == null) {
            lb.h_2.j("binding");
            throw null;
        }
        String serverName = ftpServer.getName();
        binding.name.setText(serverName);
        // Both listeners capture the same server and binding, so they act on the server shown when
        // the view was set up.
        FtpEditClickListener listener = new FtpEditClickListener(this, ftpServer, binding);
        binding.buttonEdit.setOnClickListener(listener);
        FtpDeleteClickListener deleteClickListener = new FtpDeleteClickListener(this, ftpServer, binding);
        binding.buttonDelete.setOnClickListener(deleteClickListener);
    }

    /**
     * Like the two providers below, it holds the fragment and resolves its value only when a() is
     * called, not when it is constructed.
     */
    public static final class ViewModelFactoryProvider extends lb.i_2 implements kb.a_2 {
        public final androidx.fragment.app.p fragment;

        public ViewModelFactoryProvider(androidx.fragment.app.p fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object a() {
            x0_2.b_2 factory = this.fragment.Q().g();
            lb.h_2.e(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        }
    }

    public static final class ViewModelCreationExtrasProvider extends lb.i_2 implements kb.a_2 {
        public final androidx.fragment.app.p fragment;

        public ViewModelCreationExtrasProvider(androidx.fragment.app.p fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object a() {
            return this.fragment.Q().h();
        }
    }

    public static final class ViewModelStoreProvider extends lb.i_2 implements kb.a_2 {
        public final androidx.fragment.app.p fragment;

        public ViewModelStoreProvider(androidx.fragment.app.p fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object a() {
            z0_2 store = this.fragment.Q().l();
            lb.h_2.e(store, "requireActivity().viewModelStore");
            return store;
        }
    }
}
