/*
 * Holds the app's current purchases and derives from them whether ads are removed. queryPurchases
 * queues a callback and has BillingManager query again. The resulting list arrives in
 * updatePurchases, which acknowledges purchases not yet acknowledged, sets App.adsRemoved when a
 * live "remove_ads" purchase is present, signals the LiveData, and then runs and clears the queued
 * callbacks.
 */
package sk.talberel.videoandmusic;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import billing.BillingManager;
import playbilling.StandardResults;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FlavorAndroidApp extends BaseAdActivity {
    /**
     * Replaced as a whole by each updatePurchases call, and empty until the first one.
     */
    public List<? extends Purchase> purchases = java.util.Collections.emptyList();
    /** Run once, when the next purchase list has arrived. */
    public final ArrayList<Function0<Unit>> purchaseCallbacks = new ArrayList<>();

    /**
     * Asks the store again for the owned purchases: a ready client queries as after its setup,
     * otherwise the connection is started and its setup queries.
     */
    @Override
    public final void queryPurchases(Function0<Unit> callback) {
        purchaseCallbacks.add(callback);
        BillingManager manager = getBillingManager();
        // A ready client skips reconnection and goes straight to the success path of
        // onSetupFinished.
        if (manager.billingClient.isReady()) {
            manager.onSetupFinished(StandardResults.OK);
        } else {
            manager.billingClient.startConnection(manager);
        }
    }

    public final void updatePurchases(List<? extends Purchase> list) {
        boolean adsRemoved = false;
        this.purchases = list;
        Iterator<? extends Purchase> it = list.iterator();
        while (true) {
            boolean acknowledged = true;
            if (!it.hasNext()) {
                break;
            }
            Purchase next = it.next();
            // A purchase without an "acknowledged" key counts as acknowledged, because the default
            // passed is true.
            if (!next.c.optBoolean("acknowledged", true)) {
                acknowledged = false;
            }
            if (!acknowledged) {
                getBillingManager().acknowledgePurchase(next);
            }
        }
        Iterable iterable = (Iterable) this.purchases;
        // An empty list skips the scan and leaves adsRemoved false.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it2 = iterable.iterator();
            while (it2.hasNext()) {
                Purchase purchase = (Purchase) it2.next();
                getBillingManager();
                ArrayList productIdList = new ArrayList();
                JSONObject json = purchase.c;
                // A "productIds" array is preferred, with a single "productId" as fallback, and a
                // purchase with neither cannot match. For example, {"productIds":["remove_ads"]}
                // with no purchaseState uses the default 1 and sets adsRemoved.
                if (json.has("productIds")) {
                    JSONArray productIds = json.optJSONArray("productIds");
                    if (productIds != null) {
                        for (int i = 0; i < productIds.length(); i++) {
                            productIdList.add(productIds.optString(i));
                        }
                    }
                } else if (json.has("productId")) {
                    productIdList.add(json.optString("productId"));
                }
                // a purchase state of 4 does not count as purchased
                if (productIdList.contains("remove_ads") && json.optInt("purchaseState", 1) != 4) {
                    adsRemoved = true;
                    break;
                }
            }
        }
        App.adsRemoved = adsRemoved;
        // The LiveData receives TRUE on every update, whatever adsRemoved is.
        getAdsRemovedLive().postValue(Boolean.TRUE);
        // The queue is copied and cleared before any callback runs, so a callback that calls
        // queryPurchases again waits for the next update rather than joining this loop.
        ArrayList<Function0<Unit>> callbacks = new ArrayList<>(purchaseCallbacks);
        purchaseCallbacks.clear();
        for (Function0<Unit> callback : callbacks) {
            callback.invoke();
        }
    }
}
