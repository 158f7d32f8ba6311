/*
 * Plain holder for a header row's root LinearLayout, its icon and two TextViews for title and
 * subtitle. The constructor assigns each final field once, and the class does no binding itself.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public final class RowHeaderHolder {
    public final AppCompatImageView iconView;
    public final LinearLayout root;
    public final TextView subtitleText;
    public final TextView titleText;

    public RowHeaderHolder(LinearLayout root, AppCompatImageView iconView, TextView subtitleText, TextView titleText) {
        this.root = root;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
