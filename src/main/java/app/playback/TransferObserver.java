/*
 * Drives the transfer screen from FileInfo updates. In state 0, the sender switches to the status
 * layout and launches ReceiveFileInfoCoroutine on an IO dispatcher, while the receiver gets a
 * non-cancelable dialog offering to save the described file. Any other state restyles the status
 * label and resets the shared progress to 0. It then starts the transfer: the sender posts
 * SendFileCoroutineRunnable to the main looper, and the receiver launches ReceiveFileCoroutine on
 * IO. Any access to binding or wifiDirect throws UninitializedPropertyAccessException if the
 * fragment has not set them.
 */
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

    @Override
    public final void onChanged(Object newValue) {
        TransferFragment fragment = (TransferFragment) this.fragment;
        FileInfo info = (FileInfo) newValue;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only state 0 is singled out; every other value, whatever it is, takes the transfer
        // branch.
        int state = info.getState();
        // Coroutines launched in GlobalScope are not tied to the fragment's lifecycle and keep
        // running after the screen is gone.
        GlobalScope scope = GlobalScope.INSTANCE;
        if (state == 0) {
            // isSender on the transfer view model decides which side this device plays; the other
            // branch reads it again.
            if (fragment.getTransferViewModel().isSender) {
                // Sender: show the status layout and wait for the peer
                FragmentTransferBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View layoutSender = binding.layoutSender;
                Intrinsics.checkNotNullExpressionValue(layoutSender, "binding.layoutSender");
                // The sender layout is hidden before the status layout is shown, so only one of
                // them is visible at a time.
                layoutSender.setVisibility(View.GONE);
                FragmentTransferBinding statusLayoutBinding = fragment.binding;
                if (statusLayoutBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View layoutStatus = statusLayoutBinding.layoutStatus;
                Intrinsics.checkNotNullExpressionValue(layoutStatus, "binding.layoutStatus");
                layoutStatus.setVisibility(View.VISIBLE);
                FragmentTransferBinding statusTextBinding = fragment.binding;
                if (statusTextBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The text comes from a string resource, so it follows the device language.
                statusTextBinding.status.setText(fragment.getString(R.string.waiting_for_device));
                // wifiDirect must be set before state 0 arrives; otherwise the throw below comes
                // first and no coroutine is launched.
                WifiDirectHelper wifiDirect = fragment.wifiDirect;
                if (wifiDirect == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wifiDirect");
                    throw null;
                }
                // Waiting for the peer's file info runs on Dispatchers.io within GlobalScope.
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ReceiveFileInfoCoroutine(wifiDirect, null));
            } else {
                // Receiver: ask whether to save the offered file
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), 0);
                builder.setTitle(R.string.save_file);
                // The message's format arguments are the file's display name and its size as text
                // from FormatUtils.formatSize.
                String msg = fragment.requireContext().getString(R.string.save_file_message, info.getDisplayName(), FormatUtils.formatSize(false, info.getSize()));
                builder.setMessage(msg);
                // Not cancelable, so back presses and outside taps do not close it; only one of
                // the two buttons does.
                builder.setCancelable(false);
                // Save passes the file info and fragment to SaveFileClickListener; cancel passes
                // the fragment to RefreshClickListener.
                builder.setPositiveButton(R.string.save, new SaveFileClickListener(info, fragment)).setNegativeButton(android.R.string.cancel, new RefreshClickListener(fragment)).show();
            }
        } else {
            FragmentTransferBinding binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The color is resolved against the fragment's context, which must be attached.
            int color = ContextCompat.getColor(fragment.requireContext(), android.R.color.white);
            TextView textView = binding.status;
            textView.setTextColor(color);
            textView.setBackgroundResource(R.drawable.bg_label_accent);
            // Progress restarts at 0 before either side begins the transfer.
            fragment.getTransferViewModel().progress.setValue(0.0f);
            // The sender's start is posted to the main looper instead of running inline, so it
            // runs after this callback returns.
            if (fragment.getTransferViewModel().isSender) {
                // The sender starts sending the file after 500 ms.
                new Handler(Looper.getMainLooper()).postDelayed(new SendFileCoroutineRunnable(fragment, info), 500);
            } else {
                // The receiver needs wifiDirect as well; the same uninitialized check applies.
                WifiDirectHelper wifiDirect = fragment.wifiDirect;
                if (wifiDirect == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("wifiDirect");
                    throw null;
                }
                // The context is captured now, while the fragment is attached, and passed to the
                // coroutine with wifiDirect and the file info.
                Context context = fragment.requireContext();
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ReceiveFileCoroutine(context, wifiDirect, info, null));
            }
        }

    }

}
