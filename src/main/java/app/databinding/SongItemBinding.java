/*
 * Binds an ItemModel's native ad into a song-style row. The headline (or else the advertiser)
 * becomes the title, the body becomes the subtitle, the call-to-action goes on a button that is
 * hidden when there is none, and ItemModel.getImage() supplies the picture. setItem sets bit 1 and
 * invalidateAll sets bit 2 in dirtyFlags, and both call requestRebind. executeBindings consumes
 * those bits under the object lock before writing all five views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.gms.ads.nativead.NativeAd;
import ads.ItemModel;
import sk.talberel.videoandmusic.R;

public final class SongItemBinding extends ItemViewBinding {
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with 2.
     */
    public long dirtyFlags = -1L;

    public SongItemBinding(DataBindingComponent bindingComponent, View view) {
        // No extra id map is passed, so the five slots hold only tagged views: slot 0 is the root
        // ConstraintLayout, and slots 1 to 4 go to the superclass constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private SongItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
            (TextView) bindings[4],
            (MaterialButton) bindings[3],
            (TextView) bindings[2],
            (AppCompatImageView) bindings[1]);
        this.titleView.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleView.setTag(null);
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view under R.id.dataBinding so it can be found from
        // that view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change can mark this row dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        String caption = null;
        String actionText;
        String body;
        Drawable image;
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under one lock, so a setItem that arrives during binding leaves
            // bit 1 set for the next pass rather than being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ItemModel itemModel = this.item;
        int actionVisibility = 0;
        // Bit 1 (new item) and bit 2 (invalidateAll) both rebind everything; there is no per-view
        // granularity.
        long flag = dirtyFlags & 3L;
        if (flag != 0) {
            if (itemModel != null) {
                actionText = itemModel.info.getCallToAction();
                image = itemModel.getImage();
                body = itemModel.info.getBody();
                if (body == null) {
                    body = "";
                }
                NativeAd itemInfo = itemModel.info;
                // The title falls back from headline to advertiser and then to an empty string, so
                // a bound item never puts null in the title; with neither headline nor advertiser,
                // the title is empty.
                caption = itemInfo.getHeadline();
                if (caption == null) {
                    caption = itemInfo.getAdvertiser();
                }
                if (caption == null) {
                    caption = "";
                }
            } else {
                // Without an item, every view is cleared, and caption keeps its null initializer.
                actionText = null;
                image = null;
                body = null;
            }
            boolean hasAction = actionText != null;
            if (flag != 0) {
                dirtyFlags |= hasAction ? 4L : 8L;
            }
            // A null action text hides the button.
            actionVisibility = hasAction ? View.VISIBLE : View.GONE;
        } else {
            actionText = null;
            image = null;
            body = null;
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, caption);
            TextViewBindingAdapter.setText(this.actionButton, actionText);
            this.actionButton.setVisibility(actionVisibility);
            TextViewBindingAdapter.setText(this.subtitleView, body);
            this.imageView.setImageDrawable(image);
        }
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

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object itemModel) {
        // Any variableId is taken as the item, so the value must be an ItemModel or null or the
        // cast throws ClassCastException.
        setItem((ItemModel) itemModel);
        return true;
    }

    @Override
    public final void setItem(ItemModel itemModel) {
        this.item = itemModel;
        synchronized (this) {
            // Guarded by the same lock executeBindings uses to read and reset the flags.
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
}
