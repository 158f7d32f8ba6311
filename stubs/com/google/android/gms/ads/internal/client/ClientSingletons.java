// Stand-in for the ad SDK (Google Mobile Ads): the client's singletons.
package com.google.android.gms.ads.internal.client;

public final class ClientSingletons {
    public static final ClientSingletons instance = new ClientSingletons();
    public final ClientApiBroker clientApiBroker = new ClientApiBroker();
}
