/*
 * Base for the app's activities that sets the theme, language, fixed titles and back handling when
 * an activity is created, and colours the action bar and status bar once content is set. onCreate
 * picks the theme resource before the superclass call, then rewrites the locale from the stored
 * language preference. setContentView installs the toolbar found in the layout as the action bar,
 * then calls applyStatusBarColor with -1 to use the stored colour choice. Back presses, including
 * the toolbar's up arrow, reach the subclass's handleBack through the back-press dispatcher.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import sk.talberel.videoandmusic.App;
import sk.talberel.videoandmusic.R;
import sk.talberel.videoandmusic.ui.activities.CustomizationActivity;
import sk.talberel.videoandmusic.ui.activities.SecurityActivity;
import sk.talberel.videoandmusic.ui.activities.SettingsActivity;
import app.callbacks2.AppPrefs;

/**
 * BaseThemedActivity applies theme at runtime.
 */
public abstract class BaseThemedActivity extends AppCompatActivity {
    /**
     * Colours the action bar background and the status bar; a colour of -1 means the colour is
     * read from preferences instead of taken from the argument.
     */
    public final void applyStatusBarColor(int color) {
        if (color == -1) {
            SharedPreferences prefs = AppPrefs.prefs;
            // The primary colour is used when the stored theme is 1 or the colour index is 58,
            // which is also the default when nothing is stored; any other index selects an entry
            // of the color_themes array, e.g. index 3 picks its fourth colour.
            if (prefs.getInt("theme", 0) == 1 || prefs.getInt("theme_color_index", 58) == 58) {
                color = ContextCompat.getColor(this, R.color.colorPrimary);
            } else {
                int index = prefs.getInt("theme_color_index", 58);
                color = App.Helpers.getInstance().getResources().getIntArray(R.array.color_themes)[index];
            }
        }
        // The action bar can be absent when no toolbar was installed and the theme gives none, so
        // it is checked for null.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(color));
        }
        final Window window = getWindow();
        window.setStatusBarColor(color);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The theme is set before super.onCreate so that views created from then on use it.
        int resourceThemeId = App.Helpers.getThemeResId(false);
        setTheme(resourceThemeId);

        super.onCreate(bundle);

        String language = AppPrefs.prefs.getString("app_language", "en");
        // A null stored language becomes an empty language tag, because the Locale constructor
        // rejects null.
        final Locale locale = new Locale(language == null ? "" : language);
        Locale.setDefault(locale);

        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(locale);
        createConfigurationContext(configuration);
        // Updating the activity's own resources is what makes later getString calls, such as the
        // titles below, use the chosen language.
        getResources().updateConfiguration(configuration,
                getResources().getDisplayMetrics());

        // Screens with a fixed title
        int titleRes = 0;
        // Only these three screens get a fixed title; for any other subclass titleRes stays 0 and
        // the title is left as it is.
        if (this instanceof CustomizationActivity) {
            titleRes = R.string.customization;
        } else if (this instanceof SettingsActivity) {
            titleRes = R.string.help;
        } else if (this instanceof SecurityActivity) {
            titleRes = R.string.security;
        }
        if (titleRes != 0) {
            setTitle(this.getString(titleRes));
        }

        // An enabled callback takes every back press, so handleBack runs instead of the default
        // finishing of the activity.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                handleBack();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    public abstract void handleBack();

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // The toolbar is looked up by id in the layout just set, so a layout without R.id.toolbar
        // keeps whatever action bar the theme gives.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            getDelegate().setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        applyStatusBarColor(-1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int id = item.getItemId();
        // The up button is sent through the dispatcher so it follows the same handleBack path as
        // the system back button.
        if (id == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
