package listeners;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Asks for the location permission that Wi-Fi Direct peer discovery needs. The screen reads the
 * permission again when it resumes.
 */
public final class PermissionClickListener implements View.OnClickListener {
    public final int requestCode;
    public final Fragment fragment;

    public PermissionClickListener(int requestCode, Fragment fragment) {
        this.requestCode = requestCode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The answer arrives in the fragment's onRequestPermissionsResult under requestCode. Only
        // fine location is asked for.
        fragment.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, requestCode);
    }
}
