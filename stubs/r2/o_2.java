// Stand-in for the billing SDK (Google Play Billing): hands a purchase flow's result to the purchases listener.
package r2;

import playbilling.PlayBillingClient;
import playbilling.ResponseResult;

public final class o_2 implements Runnable {
    private final b_2 client;
    private final e_2 result;

    public o_2(b_2 client, int kind, e_2 result) {
        this.client = client;
        this.result = result;
    }

    @Override
    public void run() {
        ((PlayBillingClient) client).purchasesUpdatedListener.onPurchasesUpdated(new ResponseResult(result.a, result.b), null);
    }
}
