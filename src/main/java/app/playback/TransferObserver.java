package app.playback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import content.ContextCompat;
import coroutines.Dispatchers;
import coroutines.GlobalScope;
import app.databinding.FragmentTransferBinding;
import dialog.MaterialAlertDialogBuilder;
import helpers.FileTransferBlock;
import helpers.FileUtils;
import helpers.StartDiscoveryBlock;
import helpers.WifiDirect;
import intrinsics.Intrinsics;
import transfer.CancelClickListener;
import app.ui.callbacks.SaveFileClickListener;
import transfer.TransferFinishedRunnable;
import util.ResultPublisher;

import sk.talberel.videoandmusic.R;
import sk.talberel.videoandmusic.models.FileInfo;
import sk.talberel.videoandmusic.ui.fragments.TransferFragment;

/**
 * invoke forwards onTracksChanged. onChanged handles FileInfo updates and needs fragment to be a
 * TransferFragment.
 */
public final class TransferObserver implements ResultPublisher.Listener, androidx.lifecycle.Observer {
    public final Object fragment;

    public TransferObserver(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void invoke(Object ev) {
        ((PlayerListener) ev).onTracksChanged();
    }

    /**
     * newValue must be a FileInfo.
     */
    @Override
    public final void onChanged(Object newValue) {
        TransferFragment fragment = (TransferFragment) this.fragment;
        FileInfo info = (FileInfo) newValue;
        int i = TransferFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // State 0 sets up the transfer for the current role. Every other state restyles the status
        // and resets progress.
        int state = info.getState();
        GlobalScope executor = GlobalScope.INSTANCE;
        if (state == 0) {
            if (fragment.getTransferViewModel().isSender) {
                // Sender: show the status layout and wait for the peer
                FragmentTransferBinding binding = fragment.binding;
                // binding is null outside the fragment's view lifetime. Each read throws naming
                // the property.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View layoutSender = binding.layoutSender;
                Intrinsics.checkNotNullExpressionValue(layoutSender, "binding.layoutSender");
                // 8 is View.GONE and 0 is View.VISIBLE, which swaps the sender controls for the
                // status view.
                layoutSender.setVisibility(8);
                FragmentTransferBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View layoutStatus = binding2.layoutStatus;
                Intrinsics.checkNotNullExpressionValue(layoutStatus, "binding.layoutStatus");
                layoutStatus.setVisibility(0);
                FragmentTransferBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.textStatus.setText(fragment.n(R.string.waiting_for_device));
                // wifiDirect must be set before a sender gets state 0.
                WifiDirect wifiDirectControllerBroadcast = fragment.wifiDirect;
                if (wifiDirectControllerBroadcast == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wifiDirect");
                    throw null;
                }
                // Discovery runs on Dispatchers.io within GlobalScope.
                androidx.activity.p.c(executor, Dispatchers.io, new StartDiscoveryBlock(wifiDirectControllerBroadcast, null), 2);
            } else {
                // Receiver: ask whether to save the offered file
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(sk.talberel.videoandmusic.R(), 0);
                builder.e(R.string.save_file);
                // The message shows the file's display name and formatted size.
                String msg = fragment.m().getString(R.string.save_file_message, info.getDisplayName(), FileUtils.formatSize(false, info.getSize()));
                AlertController.AlertParams alertParams = builder.a;
                alertParams.mMessage = msg;
                // Not cancelable, so back or an outside touch cannot dismiss it; the user must
                // pick save or cancel.
                alertParams.mCancelable = false;
                // Save passes the file info and fragment to SaveFileClickListener; cancel passes
                // the fragment to CancelClickListener.
                builder.setPositiveButton(R.string.save, new SaveFileClickListener(info, fragment)).setNegativeButton(android.R.string.cancel, new CancelClickListener(fragment)).a();
            }
        } else {
            FragmentTransferBinding binding4 = fragment.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Restyles the status label as white text on the accent background.
            int color = ContextCompat.getColor(sk.talberel.videoandmusic.R(), android.R.color.white);
            TextView textView = binding4.textStatus;
            textView.setTextColor(color);
            textView.setBackgroundResource(R.drawable.bg_label_accent);
            fragment.getTransferViewModel().progress.i(0.0f);
            if (fragment.getTransferViewModel().isSender) {
                // The sender finishes on the main thread after 500 ms.
                new Handler(Looper.getMainLooper()).postDelayed(new TransferFinishedRunnable(fragment, info), 500);
            } else {
                WifiDirect wifiDirectControllerBroadcast2 = fragment.wifiDirect;
                if (wifiDirectControllerBroadcast2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wifiDirect");
                    throw null;
                }
                Context context = sk.talberel.videoandmusic.R();
                // The receiver starts the file transfer on Dispatchers.io with the current
                // WifiDirect and the file info.
                androidx.activity.p.c(executor, Dispatchers.io, new FileTransferBlock(context, wifiDirectControllerBroadcast2, info, null), 2);
            }
        }

    }

}
