// Stand-in for the billing SDK (Google Play Billing): asks the store for product details. Every product the app
// queries is known to the store.
package playbilling;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.callbacks.ActionCallback;
import billingclient.ProductDetails;

public final class ProductDetailsTask implements Callable<Void> {
    private final PlayBillingClient client;
    private final ProductQuery query;
    private final ActionCallback callback;

    public ProductDetailsTask(PlayBillingClient client, ProductQuery query, ActionCallback callback) {
        this.client = client;
        this.query = query;
        this.callback = callback;
    }

    @Override
    public Void call() {
        ArrayList<ProductDetails> details = new ArrayList<>();
        for (ProductQuery.Product product : query.products) {
            details.add(new ProductDetails(product.productId, product.productType));
        }
        client.getCallbackHandler().post(() -> callback.selectRemoveAdsPurchase(StandardResults.OK, details));
        return null;
    }
}
