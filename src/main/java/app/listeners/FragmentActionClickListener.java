package app.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Kind 1 is the close button of the add-videos dialog: it closes the dialog without saving.
 */
public final class FragmentActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FragmentActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 1) {
            ((DialogFragment) this.target).dismiss();
        }
    }
}
