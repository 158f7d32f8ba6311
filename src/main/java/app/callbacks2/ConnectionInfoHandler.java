package app.callbacks2;

import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Handler;
import android.os.Looper;

import tb.i0_2;
import tb.s0_2;

public final class ConnectionInfoHandler implements WifiP2pManager.ConnectionInfoListener {
    public final WifiDirectHelper owner;

    public ConnectionInfoHandler(final WifiDirectHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onConnectionInfoAvailable(final WifiP2pInfo info) {
        if (!info.groupFormed) return;

        if (info.isGroupOwner) {
            // owner
            androidx.activity.p.c(s0_2.t, i0_2.b, new ClientHostAddressCoroutine(owner, null), 2);
        } else {
            // client
            owner.hostAddress = info.groupOwnerAddress.getHostAddress();
            new Handler(Looper.getMainLooper())
                    .postDelayed(new ConnectionRetryTask(owner), 500);
        }
    }
}
