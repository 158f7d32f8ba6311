package models;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * State of the PIN screen: the typed password, the error shown under it, the mode (0 = create,
 * 1 = confirm the new password, 2 = unlock at start, 3 = remove the password) and the first entry
 * of a new password, kept until it is confirmed.
 */
public final class PasswordSettings {
    public final Context context;
    /**
     * Both fields start as "" rather than null, so bound views and checks see empty text at first.
     */
    public final ObservableField<String> password = new ObservableField<>("");
    public final ObservableField<String> error = new ObservableField<>("");
    public final ObservableInt mode;
    /**
     * Kept only between the first entry and its confirmation in mode 1.
     */
    public String firstPassword = "";

    public PasswordSettings(Context context, int mode) {
        this.context = context;
        this.mode = new ObservableInt(mode);
    }
}
