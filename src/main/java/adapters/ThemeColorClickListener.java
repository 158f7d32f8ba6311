/*
 * Applies a tapped color. While the activity is alive, it marks only the tapped ColorItem as
 * selected and writes its color into the theme adapter's shared selectedColor. It then saves the
 * color's index under "theme_color_index" and sets the status bar color. Once the activity has
 * been released, a tap does nothing.
 */
package adapters;

import android.graphics.Color;
import android.view.View;

import sk.talberel.videoandmusic.ui.activities.CustomizationActivity;

import model.ColorItem;

import app.callbacks2.AppPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeColorClickListener implements View.OnClickListener {
    public final ThemeColorAdapter adapter;
    public final ColorItem themeColor;

    public ThemeColorClickListener(ThemeColorAdapter adapter, ColorItem themeColor) {
        this.adapter = adapter;
        this.themeColor = themeColor;
    }

    @Override
    public final void onClick(View view) {
        ThemeColorAdapter adapter = this.adapter;
        ColorItem themeColor = this.themeColor;
        CustomizationActivity activity = adapter.activityRef.get();
        if (activity != null) {
            for (ColorItem color : activity.colors) {
                color.isSelected.set(Intrinsics.areEqual(color, themeColor));
            }
            ThemeAdapter themeAdapter = activity.themesAdapter;
            // Every theme row is bound to this one ObservableInt, so setting it reaches all of
            // them.
            androidx.databinding.ObservableInt selected = themeAdapter.selectedColor;
            int colorValue = themeColor.color;
            if (colorValue != selected.get()) {
                selected.set(colorValue);
            }
            // The index is saved, not the color. ThemeAdapter's constructor reads it back and
            // looks up the color in the color_themes array.
            AppPrefs.setPrefInt("theme_color_index", themeColor.index);
            // Dark theme or the default color fall back to black
            if (AppPrefs.prefs.getInt("theme", 0) == 1 || colorValue == activity.defaultColor) {
                activity.applyStatusBarColor(Color.BLACK);
            } else {
                activity.applyStatusBarColor(colorValue);
            }
        }
    }
}
