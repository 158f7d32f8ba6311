// Stand-in for the ad SDK (Google Mobile Ads): what a rewarded ad reports while it shows.
package a1;

public abstract class c_2 {
    /** The ad was dismissed. */
    public void h() {
    }

    /** The ad was shown. */
    public void k() {
    }
}
