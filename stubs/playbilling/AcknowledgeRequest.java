// Stand-in for the billing SDK (Google Play Billing): an acknowledgement request.
package playbilling;

public final class AcknowledgeRequest {
    public String purchaseToken;
}
