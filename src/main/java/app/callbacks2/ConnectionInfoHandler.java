/*
 * Starts the step that fits this device's role once Wi-Fi Direct reports connection info. As group
 * owner, it waits for the client's address on a background coroutine. As a client, it takes the
 * owner's address from the info and, half a second later, starts ClientAddressSender through
 * ConnectionRetryTask.
 */
package app.callbacks2;

import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Handler;
import android.os.Looper;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class ConnectionInfoHandler implements WifiP2pManager.ConnectionInfoListener {
    public final WifiDirectHelper owner;

    public ConnectionInfoHandler(final WifiDirectHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onConnectionInfoAvailable(final WifiP2pInfo info) {
        // Info that arrives before a group exists is ignored, so neither side starts networking.
        if (!info.groupFormed) return;

        if (info.isGroupOwner) {
            // owner
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClientHostAddressCoroutine(owner, null));
        } else {
            // client
            owner.hostAddress = info.groupOwnerAddress.getHostAddress();
            // The delay is kept on the main looper, and ConnectionRetryTask then moves the work to
            // the IO dispatcher.
            new Handler(Looper.getMainLooper())
                    .postDelayed(new ConnectionRetryTask(owner), 500);
        }
    }
}
