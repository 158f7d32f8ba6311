package app.playback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import androidx.core.content.ContextCompat;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.databinding.FragmentTransferBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.callbacks2.ReceiveFileCoroutine;
import app.callbacks2.FormatUtils;
import app.callbacks2.ReceiveFileInfoCoroutine;
import app.callbacks2.WifiDirectHelper;
import kotlin.jvm.internal.Intrinsics;
import app.ui.callbacks.RefreshClickListener;
import app.ui.callbacks.SaveFileClickListener;
import app.ui.callbacks.SendFileCoroutineRunnable;

import sk.talberel.videoandmusic.R;
import sk.talberel.videoandmusic.models.FileInfo;
import sk.talberel.videoandmusic.ui.fragments.TransferFragment;

/**
 * onChanged handles FileInfo updates and needs fragment to be a
 * TransferFragment.
 */
public final class TransferObserver implements androidx.lifecycle.Observer {
    public final Object fragment;

    public TransferObserver(Object fragment) {
        this.fragment = fragment;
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
                binding3.status.setText(fragment.getString(R.string.waiting_for_device));
                // wifiDirect must be set before a sender gets state 0.
                WifiDirectHelper wifiDirectControllerBroadcast = fragment.wifiDirect;
                if (wifiDirectControllerBroadcast == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wifiDirect");
                    throw null;
                }
                // Discovery runs on Dispatchers.io within GlobalScope.
                BuildersKt.launch(executor, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ReceiveFileInfoCoroutine(wifiDirectControllerBroadcast, null));
            } else {
                // Receiver: ask whether to save the offered file
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), 0);
                builder.setTitle(R.string.save_file);
                // The message shows the file's display name and formatted size.
                String msg = fragment.requireContext().getString(R.string.save_file_message, info.getDisplayName(), FormatUtils.formatSize(false, info.getSize()));
                builder.setMessage(msg);
                // Not cancelable, so back or an outside touch cannot dismiss it; the user must
                // pick save or cancel.
                builder.setCancelable(false);
                // Save passes the file info and fragment to SaveFileClickListener; cancel passes
                // the fragment to CancelClickListener.
                builder.setPositiveButton(R.string.save, new SaveFileClickListener(info, fragment)).setNegativeButton(android.R.string.cancel, new RefreshClickListener(fragment)).show();
            }
        } else {
            FragmentTransferBinding binding4 = fragment.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Restyles the status label as white text on the accent background.
            int color = ContextCompat.getColor(fragment.requireContext(), android.R.color.white);
            TextView textView = binding4.status;
            textView.setTextColor(color);
            textView.setBackgroundResource(R.drawable.bg_label_accent);
            fragment.getTransferViewModel().progress.setValue(0.0f);
            if (fragment.getTransferViewModel().isSender) {
                // The sender finishes on the main thread after 500 ms.
                new Handler(Looper.getMainLooper()).postDelayed(new SendFileCoroutineRunnable(fragment, info), 500);
            } else {
                WifiDirectHelper wifiDirectControllerBroadcast2 = fragment.wifiDirect;
                if (wifiDirectControllerBroadcast2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wifiDirect");
                    throw null;
                }
                Context context = fragment.requireContext();
                // The receiver starts the file transfer on Dispatchers.io with the current
                // WifiDirect and the file info.
                BuildersKt.launch(executor, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ReceiveFileCoroutine(context, wifiDirectControllerBroadcast2, info, null));
            }
        }

    }

}
