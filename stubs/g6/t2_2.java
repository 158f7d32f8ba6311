// Stand-in for the ad SDK (Google Mobile Ads): the SDK's settings.
package g6;

public final class t2_2 {
    private static final t2_2 instance = new t2_2();

    public final Object e = new Object();
    public Object f;
    public z5.n_2 g = new z5.n_2(new java.util.ArrayList<>());

    public static t2_2 c() {
        return instance;
    }
}
