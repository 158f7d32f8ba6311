// Stand-in for the billing SDK (Google Play Billing): the results the purchase flow gives without asking the store.
package r2;

public final class u_2 {
    public static final e_2 a = new e_2(0, "");
    public static final e_2 f = new e_2(-2, "Extra params are not supported.");
    public static final e_2 j = new e_2(-1, "Service connection is disconnected.");
    public static final e_2 k = new e_2(-3, "Timeout communicating with service.");
    public static final e_2 l = new e_2(-2, "Subscriptions are not supported.");
    public static final e_2 m = new e_2(-2, "Multi-item purchases are not supported.");
    public static final e_2 n = new e_2(-2, "Offer tokens are not supported.");
    public static final e_2 o = new e_2(-2, "ProductDetails are not supported.");
}
