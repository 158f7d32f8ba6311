package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.databinding.TransferSetupBinding2;
import entity.FtpServer;
import sk.talberel.videoandmusic.R;
import videos.update.ServerViewModel;

/**
 * The form that adds an FTP server, or edits the one selected in the server list's view model.
 * Save (SubmitClickListener) closes it only when the form is valid.
 */
public final class TransferDialogFragment extends DialogFragment {
    public static final int COMPANION = 0;

    public TransferSetupBinding2 binding;

    public final ServerViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(ServerViewModel.class);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = TransferSetupBinding2.inflate(LayoutInflater.from(requireContext()));
        FtpServer selected = getViewModel().selectedServer;
        // A new server starts empty; its id 0 makes Save insert it.
        FtpServer server = selected != null ? selected : new FtpServer(0L, "", "", "", "", "");
        binding.host.setText(server.getHost());
        // The form's port is stored in the name column (see FtpServer).
        binding.port.setText(server.getName());
        binding.path.setText(server.getDirectoryPath());
        binding.username.setText(server.getUsername());
        binding.password.setText(server.getPassword());
        binding.anonymous.setOnCheckedChangeListener((button, checked) -> {
            binding.username.setEnabled(!checked);
            binding.password.setEnabled(!checked);
        });
        binding.anonymous.setChecked(selected != null && server.getUsername().isEmpty());
        binding.errorMessage.setVisibility(View.GONE);

        AlertDialog dialog = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(selected != null ? R.string.edit_server : R.string.add_server)
                .setView(binding.root)
                .setPositiveButton(R.string.save, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // The buttons get their listeners once shown, so that an invalid form keeps the dialog open.
        dialog.setOnShowListener(shown -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new SubmitClickListener(this, server));
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DismissClickListener(this));
        });
        return dialog;
    }
}
