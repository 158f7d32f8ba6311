/*
 * Declares the views and values of an icon-and-label item: the image and text views are fixed at
 * construction, while a subclass stores the icon and label and writes them into those views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final TextView labelView;
    public Drawable icon;
    public String label;

    public IconLabelBinding(Object component, View view, AppCompatImageView iconView, TextView labelView) {
        super(component, view, 0);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    public abstract void setIcon(Drawable icon);

    public abstract void setLabel(String label);
}
