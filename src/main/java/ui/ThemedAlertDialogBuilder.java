package ui;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * An alert dialog builder that takes the dialog's theme.
 */
public class ThemedAlertDialogBuilder extends AlertDialog.Builder {
    public ThemedAlertDialogBuilder(Context context, int themeResId) {
        // A themeResId of 0 takes the dialog theme from the context's alertDialogTheme attribute.
        super(context, themeResId);
    }
}
