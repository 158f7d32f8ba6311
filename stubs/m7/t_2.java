// Stand-in for the billing SDK (Google Play Billing): an immutable list.
package m7;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public final class t_2 extends AbstractList<Object> {
    private final List<Object> items;

    private t_2(List<Object> items) {
        this.items = items;
    }

    public static t_2 q(List<?> list) {
        return new t_2(new ArrayList<>(list));
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
