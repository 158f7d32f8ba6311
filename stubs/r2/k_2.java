// Stand-in for the billing SDK (Google Play Billing): asks the store for a buy intent. The stand-in's store has
// billing unavailable for this user, so every purchase is refused: the user stays unpaid.
package r2;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class k_2 implements Callable<Bundle> {
    /**
     * All arguments are ignored.
     */
    public k_2(b_2 client, int apiVersion, String productId, String productType, d_2 params, Bundle extras) {
    }

    @Override
    public Bundle call() {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", 3);
        response.putString("DEBUG_MESSAGE", "Billing is unavailable for this user.");
        return response;
    }
}
