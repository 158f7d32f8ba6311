// Stand-in for the billing SDK (Google Play Billing): asks the store for the user's purchases of a product type. The
// user owns nothing.
package playbilling;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import listeners.PurchasesResultListener;

public final class PurchasesQueryTask implements Callable<Void> {
    private final PlayBillingClient client;
    private final PurchasesResultListener listener;

    /**
     * productType is ignored, so every query answers with an empty list.
     */
    public PurchasesQueryTask(PlayBillingClient client, String productType, PurchasesResultListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        client.getCallbackHandler().post(() -> listener.onPurchasesResult(StandardResults.OK, new ArrayList<Purchase>()));
        return null;
    }
}
