/*
 * Applies a tapped theme. While the activity is still alive, it marks the tapped ThemeItem as
 * selected and clears the flag on the activity's other themes. It then saves the theme id under
 * "theme" and sets the app's default night mode from it. Once the weak reference has been cleared,
 * a tap does nothing.
 */
package adapters;

import android.view.View;

import sk.talberel.videoandmusic.ui.activities.CustomizationActivity;

import model.ThemeItem;

import app.callbacks2.AppPrefs;

import androidx.appcompat.app.AppCompatDelegate;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeClickListener implements View.OnClickListener {
    public final ThemeAdapter adapter;
    public final ThemeItem theme;

    public ThemeClickListener(ThemeAdapter adapter, ThemeItem theme) {
        this.adapter = adapter;
        this.theme = theme;
    }

    @Override
    public final void onClick(View view) {
        ThemeAdapter adapter = this.adapter;
        ThemeItem theme = this.theme;
        CustomizationActivity activity = adapter.activityRef.get();
        if (activity != null) {
            for (ThemeItem item : activity.themes) {
                // Uses Intrinsics.areEqual, which compares with equals, so any item equal to the
                // tapped one is marked selected as well.
                item.isSelected.set(Intrinsics.areEqual(item, theme));
            }
            int themeId = theme.id;
            AppPrefs.setPrefInt("theme", themeId);
            // Theme 1 switches night mode on, any other theme switches it off
            AppCompatDelegate.setDefaultNightMode(themeId == 1 ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}
