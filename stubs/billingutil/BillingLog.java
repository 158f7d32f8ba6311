// Stand-in for the billing SDK (Google Play Billing): its log.
package billingutil;

import android.util.Log;

public final class BillingLog {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
