package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * View binding for dialog_rename_video: the new name and the error line below it.
 */
public final class DialogRenameVideoBinding {
    public final LinearLayout root;
    public final AppCompatEditText editText;
    public final TextView errorMessage;

    /**
     * Not a ViewBinding and has no inflate or bind, so the caller must supply all three views.
     */
    public DialogRenameVideoBinding(LinearLayout root, AppCompatEditText editText, TextView errorMessage) {
        this.root = root;
        this.editText = editText;
        this.errorMessage = errorMessage;
    }
}
