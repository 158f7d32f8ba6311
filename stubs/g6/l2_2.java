// Stand-in for the ad SDK (Google Mobile Ads): an ad request's data.
package g6;

import java.util.List;

public final class l2_2 {
    public final List<String> testDevices;

    public l2_2(k2_2 builder) {
        this.testDevices = builder.d;
    }
}
