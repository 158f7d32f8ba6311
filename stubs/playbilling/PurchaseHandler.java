// Stand-in for the billing SDK (Google Play Billing): a purchase handler.
package playbilling;

public interface PurchaseHandler {
}
