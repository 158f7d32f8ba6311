// Stand-in for the billing SDK (Google Play Billing): answers a product details query that timed out.
package playbilling;

import java.util.ArrayList;

import app.callbacks.ActionCallback;

public final class ProductDetailsTimeout implements Runnable {
    private final ActionCallback callback;

    public ProductDetailsTimeout(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.selectRemoveAdsPurchase(StandardResults.SERVICE_TIMEOUT, new ArrayList());
    }
}
