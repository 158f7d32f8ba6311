// Stand-in for the ad SDK (Google Mobile Ads): the loader's client side.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

public interface IAdLoader {
    boolean isLoading() throws RemoteException;

    void loadAds(Object request, int count) throws RemoteException;
}
