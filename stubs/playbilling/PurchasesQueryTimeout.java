// Stand-in for the billing SDK (Google Play Billing): answers a purchases query that timed out.
package playbilling;

import listeners.PurchasesResultListener;

import billingutil.ImmutableLists;

public final class PurchasesQueryTimeout implements Runnable {
    private final PurchasesResultListener listener;

    public PurchasesQueryTimeout(PurchasesResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onPurchasesResult(StandardResults.SERVICE_TIMEOUT, ImmutableLists.EMPTY);
    }
}
