/*
 * Binds an ad item to a card with a name, a description, an action button and an image. setItem,
 * or setVariable with any id, stores the item and sets dirty bit 1; invalidateAll sets bit 2.
 * executeBindings takes and clears the bits under the lock. If either bit is set, it reads the
 * native ad's headline, body, advertiser and call to action and the item's icon, then writes all
 * five views together.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import adapters.ImageBindingAdapter;
import com.google.android.gms.ads.nativead.NativeAd;
import ads.ItemModel;

@SuppressWarnings("unchecked")
public final class ItemCardBinding extends ItemCardBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();

    public long changeFlags = -1;

    static {
        // card_view is looked up by its id and stored in slot 5 of the six.
        viewIds.put(sk.talberel.videoandmusic.R.id.card_view, 5);
    }

    public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 the image, 2 the name, 3 the description, 4
        // the action button and 5 the card view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((TextView) bindings[3]),
                ((MaterialButton) bindings[4]),
                ((TextView) bindings[2]),
                ((AppCompatImageView) bindings[1]));
        this.descriptionView.setTag(null);
        this.actionButton.setTag(null);
        this.nameView.setTag(null);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(sk.talberel.videoandmusic.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object item) {
        // Every variable id is taken as the item, and the value is cast to ItemModel.
        this.setItem((ItemModel) item);
        return true;
    }

    @Override
    public final void setItem(ItemModel item) {
        this.item = item;
        synchronized (this) {
            this.changeFlags |= 1;
        }
        this.notifyPropertyChanged(5);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.changeFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.changeFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.changeFlags;
            this.changeFlags = 0;
        }
        final ItemModel itemModel = this.item;
        String actionText = null;
        // Zero is View.VISIBLE, so the button shows unless the call to action is null.
        int actionVisibility = 0;
        Drawable drawable;
        String name;
        String description;
        if ((3L & dirtyFlags) != 0) {
            if (itemModel != null) {
                actionText = itemModel.info.getCallToAction();
                drawable = itemModel.getIcon();
                name = itemModel.info.getHeadline();
                // A null headline becomes "", so the name view is never given null while an item
                // is set.
                if (name == null) {
                    name = "";
                }
                NativeAd nativeAd = itemModel.info;
                description = nativeAd.getBody();
                if (description == null) {
                    // The description falls back to the advertiser, then to "", so the view never
                    // receives null while an item is set.
                    description = nativeAd.getAdvertiser();
                }
                if (description == null) {
                    description = "";
                }
            } else {
                // With no item every value stays null: the text views get null, the image adapter
                // gets null, and the button is hidden because actionText is null.
                drawable = null;
                name = null;
                description = null;
            }
            boolean noAction = actionText == null;
            dirtyFlags |= noAction ? 8 : 4;
            // For example, a call to action of "Install" keeps the button visible with that text,
            // while a null one hides it with View.GONE, so it takes no space.
            if (noAction) {
                actionVisibility = View.GONE;
            }
        } else {
            // These assignments only satisfy Java's definite-assignment rule. The writes below run
            // under the same mask, so they never use these values.
            drawable = null;
            name = null;
            description = null;
        }
        if ((3L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, description);
            TextViewBindingAdapter.setText(this.actionButton, actionText);
            this.actionButton.setVisibility(actionVisibility);
            TextViewBindingAdapter.setText(this.nameView, name);
            ImageBindingAdapter.setImage(this.imageView, drawable);
        }
    }

}
