package app.dialogs;

import android.view.View;
import android.widget.CompoundButton;

import app.databinding.SubtitlesSearchBinding;

/**
 * The subtitle search's check box: checked, the search goes by the text typed in the query field,
 * which shows only then; unchecked, it goes by the video file's hash and size.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SubtitlesSearchDialog dialog;

    public CheckedChangeListener(SubtitlesSearchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SubtitlesSearchBinding binding = dialog.binding;
        // When the dialog has no binding, the toggle changes nothing and no exception is thrown.
        if (binding == null) {
            return;
        }
        binding.searchQuery.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        if (isChecked) {
            // Focus is requested only when the field is shown, because a GONE view cannot take
            // focus.
            binding.searchQuery.requestFocus();
        }
    }
}
