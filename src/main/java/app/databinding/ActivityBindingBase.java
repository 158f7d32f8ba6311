package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import models.PasswordSettings;
import sk.talberel.videoandmusic.ui.activities.SecurityActivity;

/**
 * Base for the PIN screen binding: the ad container, the password field, the activity that gets
 * the clicks and the settings whose error and password fields are observed.
 */
public abstract class ActivityBindingBase extends ViewDataBinding {
    /**
     * These two are fixed at construction; only the activity and the settings can be replaced
     * later.
     */
    public final LinearLayout adViewContainer;
    public final AppCompatEditText passwordInput;
    /**
     * Both stay null until set through the setters below.
     */
    public SecurityActivity activity;
    public PasswordSettings passwordSettings;

    public ActivityBindingBase(Object component, View view, LinearLayout adViewContainer, AppCompatEditText passwordInput) {
        // Two observed-field slots: 0 is the error field and 1 the password field.
        super(component, view, 2);
        this.adViewContainer = adViewContainer;
        this.passwordInput = passwordInput;
    }

    public abstract void setActivity(SecurityActivity activity);

    public abstract void setViewModel(PasswordSettings viewModel);
}
