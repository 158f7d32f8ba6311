/*
 * Abstract data-binding base for a list row made of an artwork image, a title and an action
 * button. Subclasses cast these views out of their own mapped bindings array and hand them up
 * through this constructor, and they implement setItem to bind an ItemModel into them. The zero
 * passed to ViewDataBinding means this base tracks no observable local fields, so rebinding
 * depends entirely on what subclasses flag.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ads.ItemModel;

public abstract class BaseSongItemBinding extends ViewDataBinding {
    public final AppCompatImageView artworkView;
    public final TextView titleText;
    public final MaterialButton actionButton;

    public ItemModel item;

    public abstract void setItem(ItemModel itemModel);

    public BaseSongItemBinding(Object bindingComponent, View view,
                               MaterialButton actionButton,
                               TextView titleText,
                               AppCompatImageView artworkView
    ) {
        super(bindingComponent, view, 0);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.artworkView = artworkView;
    }
}
