// Stand-in for the ad SDK (Google Mobile Ads): builds an ad request.
package g6;

import java.util.ArrayList;
import java.util.List;

public final class k2_2 {
    public final List<String> d = new ArrayList<>();
}
