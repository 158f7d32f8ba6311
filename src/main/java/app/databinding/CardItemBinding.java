/*
 * Binds an ItemModel's native ad into a card row: the call-to-action goes on the action button,
 * the body text into the title, and the ad's main media image (or its icon drawable when there is
 * none) into the artwork. setItem sets bit 1 and invalidateAll sets bit 2 in dirtyFlags, and both
 * call requestRebind. executeBindings later takes and clears those bits under the object lock, and
 * when either bit is set it rewrites all four views. The constructor ends with invalidateAll so
 * the first pass binds every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.gms.ads.nativead.NativeAd;
import adapters.ImageBindingAdapter;
import ads.ItemModel;
import com.google.android.gms.ads.MediaContent;
import sk.talberel.videoandmusic.R;

public final class CardItemBinding extends BaseSongItemBinding {
    /**
     * Gives card_view slot 4 of the bindings array; no field here uses that view, but the slot is
     * why mapBindings is asked for five entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a new item, bit 2 a full invalidate, and zero means nothing is pending; every
     * read and write happens under synchronized(this).
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.card_view, 4);
    }

    public CardItemBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree once and fills five slots: 0 the root
        // ConstraintLayout, 1 the artwork, 2 the title, 3 the action button and 4 the card view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
            (MaterialButton) bindings[3],
            (TextView) bindings[2],
            (AppCompatImageView) bindings[1]);
        // All bits start set, but invalidateAll at the end of the constructor replaces the value
        // with 2.
        this.dirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.artworkView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets code holding only the root view look
        // this binding up again.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object itemModel) {
        // variableId is ignored and every value is treated as the item, so it must be an ItemModel
        // or null; anything else makes the cast throw ClassCastException.
        setItem((ItemModel) itemModel);
        return true;
    }

    @Override
    public final void setItem(ItemModel itemModel) {
        this.item = itemModel;
        synchronized (this) {
            // Set under the lock because executeBindings reads and clears the flags under the same
            // lock.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String actionText = null;
        Object image = null;
        String body;
        Object artwork;
        int actionVisibility = 0;
        synchronized (this) {
            // Copying and then zeroing inside one lock means a setItem that arrives during binding
            // sets bit 1 again and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ItemModel itemModel = this.item;
        // Example: right after construction the flags are 2, and after setItem they are 1 or 3;
        // each of these masks to a non-zero value, so every view is rewritten.
        long flag = dirtyFlags & 3L;
        if (flag != 0) {
            if (itemModel != null) {
                actionText = itemModel.info.getCallToAction();
                body = itemModel.info.getBody();
                if (body == null) {
                    body = "";
                }
                NativeAd itemInfo = itemModel.info;
                MediaContent media = itemInfo.getMediaContent();
                // Fall back to the icon when there is no media image
                if ((media != null ? media.getMainImage() : null) == null) {
                    NativeAd.Image icon = itemInfo.getIcon();
                    if (icon != null) {
                        // With no main image and no icon, image stays null and the artwork is
                        // cleared.
                        image = icon.getDrawable();
                    }
                } else {
                    MediaContent media2 = itemInfo.getMediaContent();
                    if (media2 != null) {
                        image = media2.getMainImage();
                    }
                }
                artwork = image;
            } else {
                // A null item binds null text and a null image, which clears the card.
                artwork = null;
                body = null;
            }
            boolean hasAction = actionText != null;
            if (flag != 0) {
                dirtyFlags |= hasAction ? 4L : 8L;
            }
            // A visible button is left at the initial value 0, which is View.VISIBLE.
            if (!hasAction) {
                // A null action text hides the button.
                actionVisibility = View.GONE;
            }
        } else {
            artwork = null;
            body = null;
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, actionText);
            this.actionButton.setVisibility(actionVisibility);
            TextViewBindingAdapter.setText(this.titleText, body);
            ImageBindingAdapter.setImage(this.artworkView, artwork);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }
}
