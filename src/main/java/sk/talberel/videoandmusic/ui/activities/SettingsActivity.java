package sk.talberel.videoandmusic.ui.activities;

import android.os.Bundle;

import app.listeners.BaseThemedActivity;
import sk.talberel.videoandmusic.R;

/**
 * The help screen: the toolbar (titled "help" by BaseThemedActivity) above the help text.
 */
public final class SettingsActivity extends BaseThemedActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent, so the root's layout attributes are dropped;
        // setContentView(View) then fills the window.
        setContentView(getLayoutInflater().inflate(R.layout.activity_settings, null, false));
    }

    @Override
    public void handleBack() {
        finish();
    }
}
