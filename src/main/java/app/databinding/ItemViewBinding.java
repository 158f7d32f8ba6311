/*
 * Declares the title, subtitle, action button and image views of an item layout, plus the bound
 * item. A subclass implements setItem to write the item into these views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ads.ItemModel;

public abstract class ItemViewBinding extends ViewDataBinding {

    public final TextView titleView;
    public final MaterialButton actionButton;
    public final TextView subtitleView;
    public final AppCompatImageView imageView;
    public ItemModel item;

    public ItemViewBinding(Object component, View view, TextView titleView, MaterialButton actionButton, TextView subtitleView, AppCompatImageView imageView) {
        // Zero observed fields: this binding registers no observables.
        super(component, view, 0);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;
        this.imageView = imageView;
    }

    public abstract void setItem(ItemModel item);
}
