// Stand-in for the billing SDK (Google Play Billing): answers an acknowledgement that timed out.
package playbilling;

import handlers.AcknowledgeHandler;

public final class AcknowledgeTimeout implements Runnable {
    private final AcknowledgeHandler handler;

    public AcknowledgeTimeout(int kind, AcknowledgeHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.onAcknowledgePurchaseResponse(StandardResults.SERVICE_TIMEOUT);
    }
}
