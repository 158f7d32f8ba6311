package app.ui.callbacks;

import android.content.ActivityNotFoundException;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import sk.talberel.videoandmusic.ui.fragments.TransferHistoryFragment;

public final class PickFileClickListener implements View.OnClickListener {
    public final TransferHistoryFragment fragment;

    @Override
    public final void onClick(View view) {
        TransferHistoryFragment transferHistoryFragment = this.fragment;
        Intrinsics.checkNotNullParameter(transferHistoryFragment, "this$0");

        // If no activity can handle the request, ActivityNotFoundException is caught and the click
        // has no effect.
        try {
            transferHistoryFragment.pickFileLauncher.launch(new String[]{"*/*"});
        } catch (ActivityNotFoundException e) {
        }
    }

    public PickFileClickListener(TransferHistoryFragment transferHistoryFragment) {
        this.fragment = transferHistoryFragment;
    }
}
