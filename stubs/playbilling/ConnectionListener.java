// Stand-in for the billing SDK (Google Play Billing): what the connection to the store reports.
package playbilling;

public interface ConnectionListener {
    void onSetupFinished(ResponseResult billingResult);

    void onDisconnected();
}
