// Stand-in for the ad SDK (Google Mobile Ads): a loader that loads nothing.
package g6;

public final class b3_2 implements AdLoaderClient {
    public b3_2(c3_2 loader) {
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public void c2(Object request, int count) {
    }
}
