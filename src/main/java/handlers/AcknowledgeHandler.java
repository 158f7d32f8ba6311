package handlers;

import playbilling.ResponseResult;

/**
 * Receives the answer to an acknowledgement; nothing depends on it.
 */
public final class AcknowledgeHandler {
    public final int kind;

    public AcknowledgeHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores the result, whether the acknowledgement succeeded or failed.
     */
    public final void onAcknowledgePurchaseResponse(ResponseResult billingResult) {
    }
}
