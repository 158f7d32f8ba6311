// Stand-in for the billing SDK (Google Play Billing): its empty list.
package billingutil;

import com.android.billingclient.api.Purchase;

import java.util.Collections;
import java.util.List;

public final class ImmutableLists {
    public static final List<Purchase> EMPTY = Collections.emptyList();
}
