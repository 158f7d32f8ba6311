// Stand-in for the billing SDK (Google Play Billing): copies a list.
package billingutil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListCopies {
    public static <T> List<T> copyOf(List<T> list) {
        return Collections.unmodifiableList(new ArrayList<>(list));
    }
}
