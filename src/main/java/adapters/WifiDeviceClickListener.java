/*
 * Click handler for one row of WifiDeviceAdapter. It checks that the captured adapter and device
 * are not null, then wraps the device in a ServerSelectEvent with code 0 and sends it through the
 * adapter's TransferViewModel.
 */
package adapters;

import android.net.wifi.p2p.WifiP2pDevice;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import model.ServerSelectEvent;

public final class WifiDeviceClickListener implements View.OnClickListener {
    public final WifiDeviceAdapter adapter;
    public final WifiP2pDevice device;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WifiDeviceAdapter wifiDeviceAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(wifiDeviceAdapter, "this$0");
        WifiP2pDevice wifiP2pDevice = this.device;
        Intrinsics.checkNotNullParameter(wifiP2pDevice, "$device");
        ServerSelectEvent serverSelectEvent = new ServerSelectEvent(0, wifiP2pDevice);
        wifiDeviceAdapter.viewModel.sendEvent(serverSelectEvent);
    }

    public WifiDeviceClickListener(WifiDeviceAdapter adapter, WifiP2pDevice device) {
        this.adapter = adapter;
        this.device = device;
    }
}
