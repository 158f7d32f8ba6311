// Stand-in for the ad SDK (Google Mobile Ads): an ad size.
package z5;

public final class f_2 {
    public static final f_2 i = new f_2(320, 50);
    public static final f_2 k = new f_2(-1, -2);

    public final int width;
    public final int height;
    /** Set for an anchored adaptive banner. */
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
