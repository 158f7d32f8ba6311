/*
 * Lets a paused Dexter permission request go on when the dialog is clicked, whichever button it
 * was.
 */
package app.listeners;

import android.content.DialogInterface;

import com.karumi.dexter.PermissionToken;

public final class PermissionContinueClickListener implements DialogInterface.OnClickListener {
    public final PermissionToken permissionToken;

    public PermissionContinueClickListener(PermissionToken permissionToken) {
        this.permissionToken = permissionToken;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PermissionToken token = this.permissionToken;
        // A null token makes the click do nothing, and the request stays paused.
        if (token != null) {
            token.continuePermissionRequest();
        }
    }
}
