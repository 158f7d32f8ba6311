package listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Opens the location settings, so the user can turn location on. The screen reads the location
 * state again when it resumes.
 */
public final class LocationClickListener implements View.OnClickListener {
    public final int requestCode;
    public final Fragment fragment;

    public LocationClickListener(int requestCode, Fragment fragment) {
        this.requestCode = requestCode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The result reaches the fragment's onActivityResult under requestCode. The fragment must
        // be attached when this is clicked.
        fragment.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }
}
