package listeners;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Turns Wi-Fi on: directly before Android 10, through the Wi-Fi settings panel from Android 10
 * on, where apps may no longer switch it. The Wi-Fi Direct state broadcast then updates the screen.
 */
public final class WifiClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int requestCode;
    public final WifiManager wifiManager;

    public WifiClickListener(Fragment fragment, int requestCode, WifiManager wifiManager) {
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.wifiManager = wifiManager;
    }

    @Override
    public final void onClick(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // setWifiEnabled has no effect for apps targeting Android 10 or later, hence the
            // panel. Its result comes back under requestCode.
            fragment.startActivityForResult(new Intent(Settings.Panel.ACTION_WIFI), requestCode);
        } else {
            // Needs the CHANGE_WIFI_STATE permission. The call returns before Wi-Fi is on, so the
            // screen waits for the broadcast.
            wifiManager.setWifiEnabled(true);
        }
    }
}
