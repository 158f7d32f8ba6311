// Stand-in for the billing SDK (Google Play Billing): asks the store for a buy intent (older API). The store
// refuses like k_2.
package r2;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class l_2 implements Callable<Bundle> {
    public l_2(b_2 client, String productId, String productType) {
    }

    @Override
    public Bundle call() {
        return new k_2(null, 3, null, null, null, null).call();
    }
}
