// Stand-in for the ad SDK (Google Mobile Ads): what a full-screen ad reports while it shows.
package z5;

public abstract class c_2 {
    /** The ad could not be shown. */
    public void c(j_2 error) {
    }

    /** The ad was dismissed. */
    public void e() {
    }
}
