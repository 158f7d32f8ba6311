/*
 * Holds a ConstraintLayout root and three child views (an action button, an input field and a
 * title text) as final references set once in the constructor. It does no inflation or binding of
 * its own.
 */
package app.databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class LayoutViews {
    public final MaterialButton actionButton;
    public final AppCompatEditText inputField;
    public final ConstraintLayout rootView;
    public final TextView titleText;

    public LayoutViews(ConstraintLayout rootView, MaterialButton actionButton, AppCompatEditText inputField, TextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.inputField = inputField;
        this.titleText = titleText;
    }
}
