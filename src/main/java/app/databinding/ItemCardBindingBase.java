/*
 * Holds the card's four views and its current ItemModel as public fields, with the views fixed in
 * the constructor. The base registers no observed fields, so changes made inside an ItemModel are
 * not watched here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ads.ItemModel;

/**
 * Base for the native ad card: icon, headline, description and action button, bound from
 * ItemModel; the subclass implements setItem.
 */
public abstract class ItemCardBindingBase extends ViewDataBinding {
    public final TextView descriptionView;
    public final MaterialButton actionButton;
    public final TextView nameView;
    public final AppCompatImageView imageView;
    /**
     * Not assigned by this class. It stays null until something sets it.
     */
    public ItemModel item;

    public ItemCardBindingBase(Object component, View view, TextView descriptionView, MaterialButton actionButton, TextView nameView, AppCompatImageView imageView) {
        // The final argument 0 tells ViewDataBinding that this binding tracks no observable fields
        // of its own.
        super(component, view, 0);
        this.descriptionView = descriptionView;
        this.actionButton = actionButton;
        this.nameView = nameView;
        this.imageView = imageView;
    }

    public abstract void setItem(ItemModel item);
}
