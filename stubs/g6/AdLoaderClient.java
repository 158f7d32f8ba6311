// Stand-in for the ad SDK (Google Mobile Ads): the loader's client side.
package g6;

import android.os.RemoteException;

public interface AdLoaderClient {
    boolean f() throws RemoteException;

    void c2(Object request, int count) throws RemoteException;
}
