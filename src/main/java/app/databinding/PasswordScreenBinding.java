/*
 * Drives a PIN entry screen for SecurityActivity. It maps 24 view slots, links eleven included
 * digit-button bindings and observes the view model's error and password fields. It derives the
 * title, the continue-button text and the app bar visibility from the mode. Dirty bits are 1 for
 * error, 2 for password, 4 for activity, 8 for view model and 16 for a full refresh;
 * executeBindings clears them under the lock, updates only what the masks select, then runs the
 * children's bindings. Clicks on backspace and continue come back through handleClick with ids 1
 * and 2.
 */
package app.databinding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import callback.ClickListener;
import models.PasswordSettings;
import app.callbacks2.AppPrefs;
import sk.talberel.videoandmusic.R;
import sk.talberel.videoandmusic.ui.activities.FlavorMainActivity;
import sk.talberel.videoandmusic.ui.activities.SecurityActivity;

@SuppressWarnings("unchecked")
public final class PasswordScreenBinding extends ActivityBindingBase implements ClickListener.ClickHandler {

    /**
     * Tells mapBindings which slots hold included layouts, so those slots receive child bindings
     * rather than plain views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Both listeners forward to handleClick, and the id given at construction (1 for backspace, 2
     * for confirm) picks the case.
     */
    public final ClickListener backspaceListener;
    public final ClickListener confirmListener;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 16.
     */
    public long changeFlags = -1;
    public final MaterialButton continueButton;
    public final AppBarLayout appBar;
    public final DigitButtonBinding digitButton1;
    public final DigitButtonBinding digitButton2;
    public final DigitButtonBinding digitButton3;
    public final DigitButtonBinding digitButton4;
    public final DigitButtonBinding digitButton5;
    public final DigitButtonBinding digitButton6;
    public final DigitButtonBinding digitButton7;
    public final DigitButtonBinding digitButton8;
    public final DigitButtonBinding digitButton9;
    public final AppCompatImageButton backspaceButton;
    /**
     * This included button receives -1 as its digit in executeBindings, where the others receive 0
     * to 9.
     */
    public final DigitButtonBinding clearButton;
    public final DigitButtonBinding zeroButton;
    public final TextView titleText;
    /**
     * Shows the view model's error text, and is set to null when there is no view model or no
     * error field.
     */
    public final TextView errorText;

    static {
        // Slot count 24 must match the mapBindings call below and cover every index up to
        // 23.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // Row slot 5 holds the included digit buttons in slots 11 to 13. Rows 6 and 7 hold slots
        // 14 to 19, and row 8 holds the clear and zero buttons in slots 20 and 21.
        sIncludes.setIncludes(5, new String[]{"digit_button",
                        "digit_button",
                        "digit_button"},
                new int[]{11, 12, 13},
                new int[]{R.layout.digit_button,
                        R.layout.digit_button,
                        R.layout.digit_button});
        sIncludes.setIncludes(6, new String[]{"digit_button",
                        "digit_button",
                        "digit_button"},
                new int[]{14, 15, 16},
                new int[]{R.layout.digit_button,
                        R.layout.digit_button,
                        R.layout.digit_button});
        sIncludes.setIncludes(7, new String[]{"digit_button",
                        "digit_button",
                        "digit_button"},
                new int[]{17, 18, 19},
                new int[]{R.layout.digit_button,
                        R.layout.digit_button,
                        R.layout.digit_button});
        sIncludes.setIncludes(8, new String[]{"digit_button",
                        "digit_button"},
                new int[]{20, 21},
                new int[]{R.layout.digit_button,
                        R.layout.digit_button});
        sViewsWithIds = new SparseIntArray();
        // The toolbar and the ad container are looked up by view id into slots 22 and 23.
        sViewsWithIds.put(R.id.toolbar, 22);
        sViewsWithIds.put(R.id.ad_view_container, 23);
    }

    public PasswordScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private PasswordScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 23 is the ad container and slot 3 the password input; both are handed to the base
        // class.
        super(bindingComponent, root, ((LinearLayout) bindings[23]), ((AppCompatEditText) bindings[3]));
        passwordInput.setTag(null);

        ((LinearLayout) bindings[0]).setTag(null);

        // Slots 1, 2, 4, 9 and 10 are the app bar, the title, the error text, the backspace button
        // and the continue button.
        appBar = ((AppBarLayout) bindings[1]);
        appBar.setTag(null);

        continueButton = ((MaterialButton) bindings[10]);
        continueButton.setTag(null);

        titleText = ((TextView) bindings[2]);
        titleText.setTag(null);

        errorText = ((TextView) bindings[4]);
        errorText.setTag(null);

        ((LinearLayout) bindings[5]).setTag(null);
        digitButton1 = ((DigitButtonBinding) bindings[11]);
        if (digitButton1 != null) {
            // Links each included button back to this binding, so hasPendingBindings() and
            // invalidateAll() on this binding reach the children.
            setContainedBinding(digitButton1);
        }
        digitButton2 = ((DigitButtonBinding) bindings[12]);
        if (digitButton2 != null) {
            setContainedBinding(digitButton2);
        }
        digitButton3 = ((DigitButtonBinding) bindings[13]);
        if (digitButton3 != null) {
            setContainedBinding(digitButton3);
        }
        ((LinearLayout) bindings[6]).setTag(null);
        digitButton4 = ((DigitButtonBinding) bindings[14]);
        if (digitButton4 != null) {
            setContainedBinding(digitButton4);
        }
        digitButton5 = ((DigitButtonBinding) bindings[15]);
        if (digitButton5 != null) {
            setContainedBinding(digitButton5);
        }
        digitButton6 = ((DigitButtonBinding) bindings[16]);
        if (digitButton6 != null) {
            setContainedBinding(digitButton6);
        }
        ((LinearLayout) bindings[7]).setTag(null);
        digitButton7 = ((DigitButtonBinding) bindings[17]);
        if (digitButton7 != null) {
            setContainedBinding(digitButton7);
        }
        digitButton8 = ((DigitButtonBinding) bindings[18]);
        if (digitButton8 != null) {
            setContainedBinding(digitButton8);
        }
        digitButton9 = ((DigitButtonBinding) bindings[19]);
        if (digitButton9 != null) {
            setContainedBinding(digitButton9);
        }
        ((LinearLayout) bindings[8]).setTag(null);
        clearButton = ((DigitButtonBinding) bindings[20]);
        if (clearButton != null) {
            setContainedBinding(clearButton);
        }
        zeroButton = ((DigitButtonBinding) bindings[21]);
        if (zeroButton != null) {
            setContainedBinding(zeroButton);
        }
        backspaceButton = ((AppCompatImageButton) bindings[9]);
        backspaceButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Created before invalidateAll, so the listeners exist when the first full rebind attaches
        // them to the buttons.
        backspaceListener = new ClickListener(this, 1);
        confirmListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object item) {
        return false;
    }

    @Override
    public final void setActivity(SecurityActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 4 makes executeBindings() push the activity into every keypad button.
            this.changeFlags |= 4;
        }
        this.notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setViewModel(PasswordSettings viewModel) {
        this.passwordSettings = viewModel;
        synchronized (this) {
            // Bit 8 reregisters the error and password fields from the new model and recomputes
            // every text that depends on it.
            this.changeFlags |= 8;
        }
        this.notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int index) {
        // Local field 0 is the error field and local field 1 the password field, as registered in
        // executeBindings. Field id 0 is what an ObservableField reports when its value is set.
        switch (localFieldId) {
            case 0:
                if (index == 0) {
                    synchronized (this) {
                        this.changeFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                return this.onChangeField(index);
        }
        return false;
    }

    /**
     * Handles local field 1, the password, and marks bit 2, so the next pass rewrites only the
     * input and the continue button's visibility.
     */
    public final boolean onChangeField(int index) {
        if (index == 0) {
            synchronized (this) {
                this.changeFlags |= 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.changeFlags != 0) {
                return true;
            }
        }
        // After this binding's own bits are checked, each included button is asked, so a pending
        // change in one child alone still reports true.
        if (this.digitButton1.hasPendingBindings()) {
            return true;
        }
        if (this.digitButton2.hasPendingBindings()) {
            return true;
        }
        if (this.digitButton3.hasPendingBindings()) {
            return true;
        }
        if (this.digitButton4.hasPendingBindings()) {
            return true;
        }
        if (this.digitButton5.hasPendingBindings()) {
            return true;
        }
        if (this.digitButton6.hasPendingBindings()) {
            return true;
        }
        if (this.digitButton7.hasPendingBindings()) {
            return true;
        }
        if (this.digitButton8.hasPendingBindings()) {
            return true;
        }
        if (this.digitButton9.hasPendingBindings()) {
            return true;
        }
        if (this.clearButton.hasPendingBindings()) {
            return true;
        }
        if (this.zeroButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone still selects every block in executeBindings, because each mask there
            // includes 16.
            this.changeFlags = 16;
        }
        // Each included button is invalidated too, so its own views are rebuilt in the same frame.
        this.digitButton1.invalidateAll();
        this.digitButton2.invalidateAll();
        this.digitButton3.invalidateAll();
        this.digitButton4.invalidateAll();
        this.digitButton5.invalidateAll();
        this.digitButton6.invalidateAll();
        this.digitButton7.invalidateAll();
        this.digitButton8.invalidateAll();
        this.digitButton9.invalidateAll();
        this.clearButton.invalidateAll();
        this.zeroButton.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.changeFlags;
            this.changeFlags = 0;
        }
        // Both values are read once, so a setter called during the pass affects only the next one.
        final SecurityActivity context = this.activity;
        final PasswordSettings viewModel = this.passwordSettings;
        String errorMessage;
        String password;
        // buttonVisibility and appBarVisibility default to 0, which is View.VISIBLE, whenever
        // their block does not compute them.
        int buttonVisibility;
        String title;
        int appBarVisibility;
        String buttonText;
        // Mask 0x1b covers every bit except the activity bit (4). The inner masks select the error
        // (1|8|16), the password (2|8|16) and the mode texts (8|16).
        if ((0x1bL & dirtyFlags) != 0) {
            if ((0x19L & dirtyFlags) != 0) {
                final ObservableField errorField = viewModel != null ? viewModel.error : null;
                // Registers the error field as observed field 0, so later changes reach
                // onFieldChange(). A null view model unregisters it.
                this.updateRegistration(0, errorField);
                // A missing view model or error field leaves errorMessage null, which clears the
                // error text.
                errorMessage = errorField != null ? (String) errorField.get() : null;
            } else {
                errorMessage = null;
            }
            if ((0x1aL & dirtyFlags) != 0) {
                final ObservableField passwordField = viewModel != null ? viewModel.password : null;
                this.updateRegistration(1, passwordField);
                password = passwordField != null ? (String) passwordField.get() : null;
                // The confirm button appears once at least four characters are entered
                final boolean longEnough = ((password != null) ? password.length() : 0) >= 4;
                dirtyFlags |= longEnough ? 64 : 32;
                // For "123" the length is 3, so the button is INVISIBLE and still keeps its space;
                // "1234" makes it VISIBLE, and a null password counts as length 0.
                buttonVisibility = longEnough ? View.VISIBLE : View.INVISIBLE;
            } else {
                password = null;
                buttonVisibility = 0;
            }
            // The mode is read here but never registered, so the mode-based texts change only when
            // bit 8 or 16 is set. Without a view model they stay null and the app bar stays
            // VISIBLE.
            if ((0x18L & dirtyFlags) != 0 && viewModel != null) {
                final Context titleContext = this.getRoot().getContext();
                final int mode = viewModel.mode.get();
                if (mode == 0) {
                    title = titleContext.getString(R.string.create_password);
                } else if (mode == 1) {
                    title = titleContext.getString(R.string.confirm_password);
                } else {
                    title = titleContext.getString(R.string.enter_password);
                }
                appBarVisibility = viewModel.mode.get() == 2 ? View.GONE : View.VISIBLE;
                final Context buttonContext = this.getRoot().getContext();
                // Button text follows its own split: continue for mode 0, save for mode 1 and
                // confirm for any other mode. The app bar hides only in mode 2.
                final int buttonMode = viewModel.mode.get();
                if (buttonMode == 0) {
                    buttonText = buttonContext.getString(R.string._continue);
                } else if (buttonMode == 1) {
                    buttonText = buttonContext.getString(R.string.save);
                } else {
                    buttonText = buttonContext.getString(R.string.confirm);
                }
            } else {
                buttonText = null;
                title = null;
                appBarVisibility = 0;
            }
        } else {
            errorMessage = null;
            password = null;
            buttonVisibility = 0;
            buttonText = null;
            title = null;
            appBarVisibility = 0;
        }
        // Writing the password back keeps the input in step after handleClick edits the field, for
        // example on backspace.
        if ((0x1aL & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, password);
            this.continueButton.setVisibility(buttonVisibility);
        }
        if ((0x18L & dirtyFlags) != 0) {
            this.appBar.setVisibility(appBarVisibility);
            TextViewBindingAdapter.setText(this.continueButton, buttonText);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Bit 16 is set only by invalidateAll. This block attaches both click listeners and gives
        // the keypad its values: 1 to 9, 0 for the zero button and -1 for the clear button.
        if ((0x10L & dirtyFlags) != 0) {
            this.continueButton.setOnClickListener(this.confirmListener);
            this.digitButton1.setDigit(1);
            this.digitButton2.setDigit(2);
            this.digitButton3.setDigit(3);
            this.digitButton4.setDigit(4);
            this.digitButton5.setDigit(5);
            this.digitButton6.setDigit(6);
            this.digitButton7.setDigit(7);
            this.digitButton8.setDigit(8);
            this.digitButton9.setDigit(9);
            this.clearButton.setDigit(-1);
            this.zeroButton.setDigit(0);
            this.backspaceButton.setOnClickListener(this.backspaceListener);
        }
        if ((0x19L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.errorText, errorMessage);
        }
        // Runs on bit 4 or 16: each included button receives the current activity, which is null
        // until setActivity is called.
        if ((0x14L & dirtyFlags) != 0) {
            this.digitButton1.setActivity(context);
            this.digitButton2.setActivity(context);
            this.digitButton3.setActivity(context);
            this.digitButton4.setActivity(context);
            this.digitButton5.setActivity(context);
            this.digitButton6.setActivity(context);
            this.digitButton7.setActivity(context);
            this.digitButton8.setActivity(context);
            this.digitButton9.setActivity(context);
            this.clearButton.setActivity(context);
            this.zeroButton.setActivity(context);
        }
        // Runs after the values above are pushed, so the children's setDigit and setActivity
        // changes reach their views in this same pass.
        executeBindingsOn(digitButton1);
        executeBindingsOn(digitButton2);
        executeBindingsOn(digitButton3);
        executeBindingsOn(digitButton4);
        executeBindingsOn(digitButton5);
        executeBindingsOn(digitButton6);
        executeBindingsOn(digitButton7);
        executeBindingsOn(digitButton8);
        executeBindingsOn(digitButton9);
        executeBindingsOn(clearButton);
        executeBindingsOn(zeroButton);
    }

    /**
     * Source ids come from the two ClickListeners; any other id is ignored.
     */
    @Override
    public final void handleClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                // Backspace: drop the last entered character
                final SecurityActivity context = this.activity;
                // Without an activity the click does nothing.
                if ((context != null ? 1 : 0) != 0) {
                    final PasswordSettings settings = context.passwordSettings;
                    if (settings == null) {
                        // Throws UninitializedPropertyAccessException when the activity's
                        // passwordSettings was never assigned.
                        Intrinsics.throwUninitializedPropertyAccessException("passwordSettings");
                        throw null;
                    }
                    final ObservableField input = settings.password;
                    final String text = (String) input.get();
                    String shortened = null;
                    if (text != null) {
                        // Drops one character, so "1234" becomes "123". An empty string stays
                        // empty because the count is clamped to 0, and a null password stays null.
                        int count = text.length() - 1;
                        if (count < 0) {
                            count = 0;
                        }
                        if (count < 0) {
                            String message = "Requested character count " + count + " is less than zero.";
                            throw new IllegalArgumentException(message.toString());
                        }
                        int length = text.length();
                        shortened = text.substring(0, count > length ? length : count);
                    }
                    // Setting the field notifies its observers. If it is the field registered
                    // above, this sets bit 2 here and redraws the input and the button.
                    input.set(shortened);
                }
                break;
            }
            case 2: {
                final SecurityActivity context = this.activity;
                if ((context != null ? 1 : 0) != 0) {
                    final PasswordSettings settings = context.passwordSettings;
                    if (settings == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("passwordSettings");
                        throw null;
                    }
                    final ObservableField input = settings.password;
                    String entered = (String) input.get();
                    // A null entry is treated as an empty string.
                    if (entered == null) {
                        entered = "";
                    }
                    boolean passed = false;
                    // Mode 0 takes the first entry, 1 checks the repeated entry and saves it,
                    // 3 checks the stored password and clears it, any other mode checks the stored password
                    final int mode = settings.mode.get();
                    if (mode == 0) {
                        // For example, typing "1234" in mode 0 keeps it as firstPassword, empties
                        // the input and passes, which moves the screen to mode 1.
                        settings.firstPassword = entered;
                        input.set("");
                        passed = true;
                    } else if (mode == 1) {
                        // In mode 1, entering "1235" after a first entry of "1234" sets the
                        // mismatch error and leaves the input as typed.
                        if (Intrinsics.areEqual(settings.firstPassword, entered)) {
                            // A matching repeat is saved under the "password" preference key.
                            AppPrefs.setPrefString("password", entered);
                            passed = true;
                        } else {
                            settings.error.set(settings.context.getString(R.string.passwords_dont_match));
                        }
                    } else if (mode == 3) {
                        if (Intrinsics.areEqual(entered, AppPrefs.getPrefString("password"))) {
                            // A correct entry in mode 3 overwrites the stored password with an
                            // empty string.
                            AppPrefs.setPrefString("password", "");
                            passed = true;
                        } else {
                            settings.error.set(settings.context.getString(R.string.password_incorrect));
                        }
                    } else if (Intrinsics.areEqual(AppPrefs.getPrefString("password"), entered)) {
                        passed = true;
                    } else {
                        settings.error.set(settings.context.getString(R.string.password_incorrect));
                    }

                    if (passed) {
                        final PasswordSettings passwordSettings = context.passwordSettings;
                        if (passwordSettings == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("passwordSettings");
                            throw null;
                        }
                        final ObservableInt modeField = passwordSettings.mode;
                        final int current = modeField.get();
                        // On success, modes 1 and 3 return RESULT_OK to the caller, while any
                        // other nonzero mode opens FlavorMainActivity. In both cases the activity
                        // then finishes.
                        if (current != 0) {
                            if (current != 1 && current != 3) {
                                context.startActivity(new Intent(context, FlavorMainActivity.class));
                            } else {
                                context.setResult(Activity.RESULT_OK);
                            }
                            context.finish();
                        } else {
                            if (1 != current) {
                                // Moving to mode 1 asks the user to repeat the entry.
                                modeField.set(1);
                                modeField.notifyChange();
                            }
                            // The mode field is not observed by this binding, so the activity's
                            // binding is invalidated to recompute the title and button text for
                            // mode 1.
                            ViewDataBinding binding = context.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.invalidateAll();
                        }
                    } else {
                        final PasswordSettings passwordSettings = context.passwordSettings;
                        if (passwordSettings == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("passwordSettings");
                            throw null;
                        }
                        final int current = passwordSettings.mode.get();
                        // On failure, modes 2 and 3 clear the input for a new try, while mode 1
                        // keeps what was typed.
                        if (current == 2 || current == 3) {
                            passwordSettings.password.set("");
                        }
                    }
                }
                break;
            }
        }
    }
}
