// Stand-in for the billing SDK (Google Play Billing): acknowledges a purchase.
package playbilling;

import java.util.concurrent.Callable;

import handlers.AcknowledgeHandler;

/**
 * Answers OK whatever the token; Play Billing asks the store.
 */
public final class AcknowledgeTask implements Callable<Void> {
    private final PlayBillingClient client;
    private final AcknowledgeHandler handler;

    public AcknowledgeTask(PlayBillingClient client, AcknowledgeRequest request, AcknowledgeHandler handler) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    public Void call() {
        client.getCallbackHandler().post(() -> handler.onAcknowledgePurchaseResponse(StandardResults.OK));
        return null;
    }
}
