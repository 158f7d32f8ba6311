/*
 * Fakes Wi-Fi P2P peer discovery for Robolectric. discoverPeers counts each call and reports
 * success on the main looper. requestPeers hands the list the test stored in peers to the
 * listener, also on the main looper.
 */
package sk.talberel.videoandmusic;

import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiP2pManager;

/** Robolectric's Wi-Fi P2P shadow plus the peer discovery it lacks: the peers set by the test. */
@Implements(WifiP2pManager.class)
public class TransferP2pShadow extends ShadowWifiP2pManager {
    static WifiP2pDeviceList peers;
    static int discoveries;

    @Implementation
    protected void discoverPeers(WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
        discoveries++;
        if (listener != null) new Handler(Looper.getMainLooper()).post(listener::onSuccess);
    }

    @Implementation
    protected void requestPeers(WifiP2pManager.Channel channel, WifiP2pManager.PeerListListener listener) {
        // Reading the field now means a later reassignment of peers doesn't change what this
        // request delivers.
        WifiP2pDeviceList list = peers;
        new Handler(Looper.getMainLooper()).post(() -> listener.onPeersAvailable(list));
    }
}
