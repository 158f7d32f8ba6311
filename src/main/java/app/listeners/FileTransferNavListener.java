/*
 * Navigation listener for the file transfer activity that, on every destination change, turns on
 * the up arrow and decides whether the ad banner container is shown. The banner is visible on each
 * destination except the transfer screen while the activity's transfer view model is not ready.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import app.databinding.ActivityFileTransferBinding;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import sk.talberel.videoandmusic.R;
import sk.talberel.videoandmusic.ui.activities.FileTransferActivity;

public final class FileTransferNavListener implements NavController.OnDestinationChangedListener {
    public final FileTransferActivity activity;

    public FileTransferNavListener(FileTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        FileTransferActivity transferActivity = activity;
        Intrinsics.checkNotNullParameter(transferActivity, "this$0");
        Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        ActionBar actionBar = transferActivity.getSupportActionBar();
        if (actionBar != null) {
            // The up arrow is enabled for every destination, including the start destination.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The ad banner is hidden on the transfer screen while the transfer view model is not ready.
        boolean isShow = true;
        // For example, reaching nav_transfer with ready false gives GONE; reaching it with ready
        // true, or reaching any other destination, gives VISIBLE.
        if (destination.getId() == R.id.nav_transfer && !transferActivity.getTransferViewModel().ready) {
            isShow = false;
        }
        ActivityFileTransferBinding binding = transferActivity.binding;
        if (binding != null) {
            View view = binding.adViewContainer;
            Intrinsics.checkNotNullExpressionValue(view, "binding.adViewContainer");
            // GONE rather than INVISIBLE, so the hidden banner takes no layout space.
            view.setVisibility(isShow ? View.VISIBLE : View.GONE);
        } else {
            // An activity whose binding was never set is reported as an uninitialized-property
            // error.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
