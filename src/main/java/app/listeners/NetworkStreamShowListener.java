package app.listeners;

import android.content.DialogInterface;

import app.callbacks2.FormatUtils;
import app.databinding.DialogNetworkStreamBinding;

/**
 * When the network-stream dialog shows: puts the cursor at the end of the address (which may come
 * from the clipboard) and opens the keyboard on it.
 */
public final class NetworkStreamShowListener implements DialogInterface.OnShowListener {
    public final DialogNetworkStreamBinding binding;

    public NetworkStreamShowListener(DialogNetworkStreamBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        CharSequence text = binding.editText.getText();
        // With a null text the cursor goes to 0. Otherwise it goes after the last character, for
        // example 12 for a 12-character address.
        binding.editText.setSelection(text != null ? text.length() : 0);
        FormatUtils.showKeyboard(binding.editText);
    }
}
