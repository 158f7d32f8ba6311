// Stand-in for the billing SDK (Google Play Billing): told about purchases made through the purchase flow.
package playbilling;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseUpdateListener {
    void onPurchasesUpdated(ResponseResult billingResult, List<Purchase> list);
}
