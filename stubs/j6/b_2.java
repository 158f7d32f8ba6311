// Stand-in for the ad SDK (Google Mobile Ads): what loading a full-screen ad reports.
package j6;

public abstract class b_2 {
    public void j(Object ad) {
    }

    public void i(z5.j_2 error) {
    }
}
