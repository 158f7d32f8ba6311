/*
 * Binds a single keypad button to a digit and to the activity that owns the typed password. The
 * setters store a value, mark a dirty bit and request a rebind. executeBindings later takes those
 * bits, refreshes the label, and attaches the click listener on a full pass. A click goes through
 * ClickListener to handleClick, which edits the activity's observable password field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import callback.ClickListener;
import kotlin.jvm.internal.Intrinsics;
import models.PasswordSettings;
import sk.talberel.videoandmusic.R;
import sk.talberel.videoandmusic.ui.activities.SecurityActivity;

/**
 * Binds one keypad button: it shows its digit and appends it to the typed password; digit -1 is
 * the clear button, which empties it.
 */
public final class DigitButtonBinding extends ViewDataBinding implements ClickListener.ClickHandler {
    public final MaterialButton button;
    public final ClickListener digitListener;
    public SecurityActivity activity;
    public int digit;
    /**
     * Dirty bits: 1 activity, 2 digit, 4 full rebind. Starting at -1 marks everything dirty.
     */
    public long changeFlags = -1;

    public DigitButtonBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings scans the root for one tagged view; slot 0 of the resulting array is the
        // button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private DigitButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers zero observed fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        button = (MaterialButton) bindings[0];
        button.setTag(null);
        // Stores this binding on the root view under the dataBinding tag, so the binding can be
        // found again from the view.
        root.setTag(R.id.dataBinding, this);
        // The source id 1 reaches handleClick, which ignores it.
        digitListener = new ClickListener(this, 1);
        invalidateAll();
    }

    public void setActivity(SecurityActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.changeFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    public void setDigit(int digit) {
        this.digit = digit;
        synchronized (this) {
            this.changeFlags |= 2;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id, so values come in only through setDigit and setActivity.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
            // This replaces the flags rather than adding to them. The constructor turns the
            // initial -1 into 4, and the first pass shows "0" because digit defaults to 0.
            this.changeFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading the flags and clearing them under one lock means that a setter running
            // during the pass marks a new change and is not lost.
            dirtyFlags = this.changeFlags;
            this.changeFlags = 0;
        }
        final int digit = this.digit;
        String text = null;
        // The mask 6 covers digit (2) and full rebind (4). For example, setDigit(7) leaves flags
        // at 2, so the label becomes "7" and the listener is left alone. setActivity alone sets
        // flag 1, which skips both branches, because the activity is read only when the button is
        // clicked.
        if ((6L & dirtyFlags) != 0) {
            // The clear button shows "C" in place of a digit.
            text = digit == -1 ? this.getRoot().getContext().getString(R.string.clear) : String.valueOf(digit);
        }
        if ((4L & dirtyFlags) != 0) {
            this.button.setOnClickListener(this.digitListener);
        }
        if ((6L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.button, text);
        }
    }

    @Override
    public final void handleClick(int sourceId) {
        final SecurityActivity context = this.activity;
        if (context != null) {
            final PasswordSettings settings = context.passwordSettings;
            if (settings == null) {
                // Throws when the activity's late-initialised settings were never set; the throw
                // null below is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("passwordSettings");
                throw null;
            }
            final ObservableField input = settings.password;
            final String text = (String) input.get();
            if (this.digit == -1) {
                input.set("");
            } else {
                // A null password counts as empty. For example, "12" with digit 3 becomes "123".
                input.set((text != null ? text : "") + this.digit);
            }
        }
    }
}
