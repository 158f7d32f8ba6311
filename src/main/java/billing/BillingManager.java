/*
 * Connects to the billing client when constructed and, once setup reports success, starts two
 * requests: one for the store's details of the in-app product "remove_ads" and one for the owned
 * in-app purchases. Purchases from the client's update callback go through handlePurchases. That
 * method keeps only those whose signature BillingSecurity accepts, acknowledges each, and hands
 * the filtered list to the app's updatePurchases. A failed setup hands the app an empty list
 * instead. processedTokens persists across deliveries, so repeated batches reuse the same record
 * of tokens already sent for acknowledgement.
 */
package billing;

import android.text.TextUtils;
import android.util.Log;

import billingutil.BillingLog;
import billingutil.ImmutableLists;
import billingutil.ListCopies;

import app.callbacks.ActionCallback;

import billingclient.ProductDetails;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.dq;

import handlers.AcknowledgeHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import listeners.PurchasesResultListener;

import playbilling.AcknowledgeRequest;
import playbilling.AcknowledgeTask;
import playbilling.AcknowledgeTimeout;
import playbilling.ConnectionListener;
import playbilling.PlayBillingClient;
import playbilling.ProductDetailsTask;
import playbilling.ProductDetailsTimeout;
import playbilling.ProductQuery;
import playbilling.PurchaseHandler;
import playbilling.PurchaseUpdateListener;
import playbilling.PurchasesQueryTask;
import playbilling.PurchasesQueryTimeout;
import playbilling.ResponseResult;
import playbilling.StandardResults;

import sk.talberel.videoandmusic.App;
import sk.talberel.videoandmusic.FlavorAndroidApp;

public final class BillingManager implements ConnectionListener, PurchaseUpdateListener {
    public PurchaseHandler purchaseListener;
    /**
     * Cast from App.Companion.getInstance(), so the running application object must be a
     * FlavorAndroidApp or construction fails with ClassCastException.
     */
    public final FlavorAndroidApp app;
    /**
     * Created with this manager passed in, and read by FlavorAndroidApp.queryPurchases to choose
     * between re-querying at once and reconnecting.
     */
    public PlayBillingClient billingClient;
    /** The remove_ads product, once the store has described it. */
    public ProductDetails removeAdsProduct;
    /**
     * Tokens already passed to acknowledgePurchase, searched with a linear contains and never
     * cleared, so each token leads to at most one acknowledge attempt per manager.
     */
    public final ArrayList processedTokens;

    public BillingManager() {
        this.app = (FlavorAndroidApp) App.Companion.getInstance();
        App context = App.Companion.getInstance();
        PlayBillingClient client = new PlayBillingClient(true, context, this);
        this.billingClient = client;
        // The connection is only started when the new client is not already ready, and
        // onSetupFinished then drives the queries.
        if (!client.isReady()) {
            this.billingClient.startConnection(this);
        }
        this.processedTokens = new ArrayList();
    }

    /**
     * Each purchase is checked against the bundled public key. A verified one is acknowledged
     * (skipped inside acknowledgePurchase if its token was seen) and kept, and any other is logged
     * and dropped. The app always receives the kept list, even when empty, and it replaces the
     * app's previous purchases.
     */
    public final void handlePurchases(List<? extends Purchase> list) {
        boolean verified;
        ArrayList arrayList = new ArrayList();
        Iterator<? extends Purchase> it = list.iterator();
        while (it.hasNext()) {
            Purchase next = it.next();
            String originalJson = next.a;
            // Empty or missing data or signature counts as unverified without loading the key.
            boolean hasData = !TextUtils.isEmpty(originalJson) && !TextUtils.isEmpty(next.b);
            if (hasData) {
                try {
                    // The key is parsed again for every purchase, and an IOException from a
                    // malformed key fails only that purchase rather than the whole batch.
                    verified = BillingSecurity.verifyPurchase(BillingSecurity.loadPublicKey(), originalJson, next.b);
                } catch (IOException e) {
                    e.printStackTrace();
                    verified = false;
                }
            } else {
                Log.w("BillingSecurity", "Purchase verification failed: missing data.");
                verified = false;
            }
            if (verified) {
                acknowledgePurchase(next);
                arrayList.add(next);
            } else {
                Log.i("BillingManager", "Got purchase: " + next + " but signature is bad");
            }
        }
        this.app.updatePurchases(arrayList);
    }

    /**
     * Nothing reconnects here; FlavorAndroidApp.queryPurchases starts the connection again when it
     * finds the client not ready.
     */
    @Override // playbilling.ConnectionListener
    public final void onDisconnected() {
    }

    /**
     * A nonzero response code gives the app an empty list, which clears App.adsRemoved there. Code
     * 0 starts the details and purchase requests. FlavorAndroidApp also calls this directly with
     * StandardResults.OK to re-query a client that is already ready.
     */
    @Override // playbilling.ConnectionListener
    public final void onSetupFinished(ResponseResult billingResult) {
        FlavorAndroidApp flavorApp;
        List list;
        int responseCode = billingResult.responseCode;
        if (responseCode != 0) {
            flavorApp = this.app;
            list = java.util.Collections.emptyList();
        } else {
            ProductQuery.Product.Builder productBuilder = new ProductQuery.Product.Builder();
            productBuilder.productType = "inapp";
            productBuilder.productId = "remove_ads";
            List products = dq.h(new ProductQuery.Product(productBuilder));
            ProductQuery.Builder queryBuilder = new ProductQuery.Builder();
            // These checks require a non-empty list whose products, apart from play_pass_subs,
            // share one type. With the single inapp product built above the set holds one entry,
            // so neither throws.
            if (products.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            HashSet hashSet = new HashSet();
            Iterator it = products.iterator();
            while (it.hasNext()) {
                ProductQuery.Product product = (ProductQuery.Product) it.next();
                if (!"play_pass_subs".equals(product.productType)) {
                    hashSet.add(product.productType);
                }
            }
            if (hashSet.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            queryBuilder.products = ListCopies.copyOf(products);
            PlayBillingClient client = this.billingClient;
            ProductQuery query = new ProductQuery(queryBuilder);
            // Details results go to selectRemoveAdsPurchase on this callback, and every failure
            // path below also calls it directly with an empty list.
            ActionCallback actionCallback = new ActionCallback(1, this);
            if (!client.isReady()) {
                ResponseResult result = StandardResults.CLIENT_NOT_READY;
                actionCallback.selectRemoveAdsPurchase(result, new ArrayList());
            } else if (!client.productDetailsSupported) {
                BillingLog.warn("BillingClient", "Querying product details is not supported.");
                ResponseResult result = StandardResults.PRODUCT_DETAILS_UNSUPPORTED;
                actionCallback.selectRemoveAdsPurchase(result, new ArrayList());
            } else if (client.runAsync(new ProductDetailsTask(client, query, actionCallback), 30000L, new ProductDetailsTimeout(actionCallback), client.getCallbackHandler()) == null) {
                ResponseResult result = client.getConnectionResult();
                actionCallback.selectRemoveAdsPurchase(result, new ArrayList());
            }
            // The purchase query starts straight after the details request without waiting for its
            // result, and its outcome goes to PurchasesResultListener.
            PlayBillingClient queryClient = this.billingClient;
            PurchasesResultListener purchasesListener = new PurchasesResultListener(this);
            if (!queryClient.isReady()) {
                ResponseResult result = StandardResults.CLIENT_NOT_READY;
                purchasesListener.onPurchasesResult(result, ImmutableLists.EMPTY);
                return;
            } else if (TextUtils.isEmpty("inapp")) {
                BillingLog.warn("BillingClient", "Please provide a valid product type.");
                ResponseResult result = StandardResults.INVALID_PRODUCT_TYPE;
                purchasesListener.onPurchasesResult(result, ImmutableLists.EMPTY);
                return;
            } else {
                if (queryClient.runAsync(new PurchasesQueryTask(queryClient, "inapp", purchasesListener), 30000L, new PurchasesQueryTimeout(purchasesListener), queryClient.getCallbackHandler()) == null) {
                    ResponseResult result = queryClient.getConnectionResult();
                    purchasesListener.onPurchasesResult(result, ImmutableLists.EMPTY);
                    return;
                }
                return;
            }
        }
        // Reached only when setup failed, because every path of the success branch returns.
        flavorApp.updatePurchases(list);
    }

    @Override // playbilling.PurchaseUpdateListener
    public final void onPurchasesUpdated(ResponseResult billingResult, List<Purchase> list) {
        // Null lists and responses with a code other than 0 or 7 are ignored, leaving the app's
        // purchases unchanged.
        if (list != null && (billingResult.responseCode == 0 || billingResult.responseCode == 7)) {
            handlePurchases(list);
        }
    }

    /**
     * The token is recorded before any other check, so any later call with the same token returns
     * early, whatever became of this call. The request is only scheduled when the client is ready,
     * the token is non-empty and acknowledgement is supported.
     */
    public final void acknowledgePurchase(Purchase purchase) {
        ArrayList arrayList = this.processedTokens;
        if (arrayList.contains(purchase.getPurchaseToken())) {
            return;
        }
        String token = purchase.getPurchaseToken();
        arrayList.add(token);
        String purchaseToken = purchase.getPurchaseToken();
        if (purchaseToken == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        AcknowledgeRequest request = new AcknowledgeRequest();
        request.purchaseToken = purchaseToken;
        PlayBillingClient client = this.billingClient;
        AcknowledgeHandler acknowledgeHandler = new AcknowledgeHandler(3);
        // the acknowledge handler ignores the result, so it is not passed on
        ResponseResult result;
        if (!client.isReady()) {
            result = StandardResults.CLIENT_NOT_READY;
        } else if (TextUtils.isEmpty(request.purchaseToken)) {
            BillingLog.warn("BillingClient", "Please provide a valid purchase token.");
            result = StandardResults.INVALID_PURCHASE_TOKEN;
        } else if (!client.acknowledgeSupported) {
            result = StandardResults.ACKNOWLEDGE_UNSUPPORTED;
        } else if (client.runAsync(new AcknowledgeTask(client, request, acknowledgeHandler), 30000L, new AcknowledgeTimeout(0, acknowledgeHandler), client.getCallbackHandler()) == null) {
            result = client.getConnectionResult();
        }
    }
}
