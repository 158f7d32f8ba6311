// Stand-in for the ad SDK (Google Mobile Ads): the request configuration (test devices).
package z5;

import java.util.List;

public final class n_2 {
    public final List<String> testDeviceIds;

    public n_2(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
