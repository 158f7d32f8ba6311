// Stand-in for the ad SDK (Google Mobile Ads): an ad request.
package z5;

public final class e_2 {
    public e_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
