/*
 * Holds an item row's root LinearLayout and its three TextViews for name, size and statistics.
 * Each field is final and set once by the constructor, and nothing here binds data.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemHolderBinding {
    public final TextView nameText;
    public final TextView sizeText;
    public final TextView statisticsText;
    public final LinearLayout root;

    public ItemHolderBinding(LinearLayout root, TextView nameText, TextView sizeText, TextView statisticsText) {
        this.root = root;
        this.nameText = nameText;
        this.sizeText = sizeText;
        this.statisticsText = statisticsText;
    }

}
