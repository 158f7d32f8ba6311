package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Plain holder for the root layout and its three text views.
 */
public final class ItemHolderBinding {
    public final TextView countText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final LinearLayout root;

    public ItemHolderBinding(LinearLayout root, TextView countText, TextView subtitleText, TextView titleText) {
        this.root = root;
        this.countText = countText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
