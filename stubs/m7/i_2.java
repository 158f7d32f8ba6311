// Stand-in for the billing SDK (Google Play Billing): its log and bundle helpers.
package m7;

import android.os.Bundle;
import android.util.Log;

public final class i_2 {
    /** The log level. */
    public static int a = Log.WARN;

    public static int a(Bundle bundle, String tag) {
        return bundle == null ? 6 : bundle.getInt("RESPONSE_CODE", 6);
    }

    public static String d(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
