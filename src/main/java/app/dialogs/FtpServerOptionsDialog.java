package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.ServerItemBinding;
import entity.FtpServer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import sk.talberel.videoandmusic.R;
import videos.update.ServerViewModel;

/**
 * Bottom sheet listing edit and delete actions for the server currently selected in the shared
 * view model.
 */
public final class FtpServerOptionsDialog extends BottomSheetDialogFragment {
    /**
     * The store, extras and factory all come from the hosting activity, so this sheet shares one
     * ServerViewModel instance with the activity and its other fragments.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ServerViewModel.class),
            new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this),
            new ViewModelCreationExtrasProvider(this));
    public static final int DEFAULT_VALUE = 0;

    public ServerItemBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = this.getLayoutInflater().inflate(R.layout.dialog_ftp_server_options, container, false);
        int missingId = R.id.button_delete;
        // Each required child is looked up in turn, and missingId is advanced before each lookup
        // so the thrown message names the first view the layout lacks.
        LinearLayout deleteBtn = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.button_delete);
        if (deleteBtn != null) {
            missingId = R.id.button_edit;
            LinearLayout editBtn = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.button_edit);
            if (editBtn != null) {
                missingId = R.id.name;
                TextView name = (TextView) ViewBindings.findChildViewById(inflate, R.id.name);
                if (name != null) {
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    this.binding = new ServerItemBinding(linearLayout, deleteBtn, editBtn, name);
                    Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.root");
                    return linearLayout;
                }
            }
        }
        // Reached only when one of the delete button, edit button or name views is absent from the
        // inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // With no selected server the sheet keeps its default text and buttons get no listeners,
        // so taps do nothing.
        FtpServer ftpServer = ((ServerViewModel) this.viewModel.getValue()).selectedServer;
        if (ftpServer == null) {
            return;
        }
        ServerItemBinding this_with = this.binding;
        // Binding is set in A, which runs before this method; a null here means the view was never
        // created.
        if (this_with == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        String serverName = ftpServer.getName();
        this_with.name.setText(serverName);
        ServerItemClickListener listener = new ServerItemClickListener(this, ftpServer, this_with);
        this_with.buttonEdit.setOnClickListener(listener);
        FtpDeleteClickListener deleteClickListener = new FtpDeleteClickListener(this, ftpServer, this_with);
        this_with.buttonDelete.setOnClickListener(deleteClickListener);
    }

    /**
     * Supplies the activity's default view model factory, keeping creation in the activity scope.
     */
    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public ViewModelFactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        }
    }

    /**
     * Supplies the activity's creation extras for the shared view model.
     */
    public static final class ViewModelCreationExtrasProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public ViewModelCreationExtrasProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Supplies the activity's view model store so the view model outlives this sheet.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public ViewModelStoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
            return store;
        }
    }
}
