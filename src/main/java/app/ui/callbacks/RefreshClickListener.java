/*
 * Dialog button handler that calls resetTransfer on the transfer fragment. The button index is
 * ignored, so every button it is attached to does the same reset.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

import sk.talberel.videoandmusic.ui.fragments.TransferFragment;

public final class RefreshClickListener implements DialogInterface.OnClickListener {
    public final TransferFragment fragment;

    public RefreshClickListener(TransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        TransferFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.resetTransfer();
    }
}
