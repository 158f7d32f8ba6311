/*
 * Forwards each discovered Wi-Fi Direct peer list to the view model's peers LiveData. postValue
 * lets this be called from any thread, and observers get the newest list on the main thread.
 */
package app.callbacks2;

import android.net.wifi.p2p.WifiP2pDeviceList;
import android.net.wifi.p2p.WifiP2pManager;

public final class PeerListHandler implements WifiP2pManager.PeerListListener {
    public final WifiDirectHelper owner;

    public PeerListHandler(final WifiDirectHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void onPeersAvailable(final WifiP2pDeviceList peers) {
        owner.viewModel.peers.postValue(peers);
    }
}
