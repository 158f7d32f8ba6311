// Stand-in for the billing SDK (Google Play Billing): the result of a billing call.
package playbilling;

public final class ResponseResult extends billingclient.BillingResult {
    public ResponseResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
