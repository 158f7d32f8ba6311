// Stand-in for the ad SDK (Google Mobile Ads): the client's singletons.
package g6;

public final class p {
    public static final p f = new p();
    public final n_2 b = new n_2();
}
