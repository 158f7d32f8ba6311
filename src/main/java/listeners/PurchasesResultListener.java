package listeners;

import com.android.billingclient.api.Purchase;

import java.util.List;

import billing.BillingManager;
import playbilling.ResponseResult;

/**
 * Hands the owned purchases that the store reports to the billing manager, which verifies them.
 */
public final class PurchasesResultListener {
    public final BillingManager manager;

    public PurchasesResultListener(BillingManager manager) {
        this.manager = manager;
    }

    public final void onPurchasesResult(ResponseResult billingResult, List<Purchase> list) {
        // The response code is not read. The list is handed on as it comes.
        manager.handlePurchases(list);
    }
}
