package sk.talberel.videoandmusic.ui.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.PasswordScreenBinding;
import app.listeners.BaseThemedActivity;
import models.PasswordSettings;
import sk.talberel.videoandmusic.App;
import sk.talberel.videoandmusic.R;

/**
 * The PIN screen. Extra "mode": 2 unlocks the app at start (a correct PIN opens the main screen),
 * 0 sets a new PIN (entered twice) and 3 removes the stored one after it is entered; modes 0 and 3
 * answer RESULT_OK to their caller when done. The checks themselves run in PasswordScreenBinding.
 */
public final class SecurityActivity extends BaseThemedActivity {
    public PasswordSettings passwordSettings;
    public PasswordScreenBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing extra means mode 2, the unlock at start.
        passwordSettings = new PasswordSettings(this, getIntent().getIntExtra("mode", 2));
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_security, null, false);
        setContentView(binding.getRoot());
        // The activity and model are set before executePendingBindings, so the first frame already
        // shows the bound state.
        binding.setActivity(this);
        binding.setViewModel(passwordSettings);
        binding.executePendingBindings();
        App.instance.attachBanner(binding.adViewContainer, getWindowManager());
    }

    @Override
    public void handleBack() {
        // Leaving the lock screen at start closes the app; leaving the set or remove screen
        // returns to the caller with RESULT_CANCELED.
        finish();
    }
}
