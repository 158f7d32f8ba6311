/*
 * Works the equalizer dialog opened from the drawer against DeviceEqualizer's five bands and three
 * presets: switching it on, choosing a preset, dragging one band, switching off, then closing and
 * reopening. The helpers read state from both sides, sliderLevels from the dialog's sliders and
 * equalizerLevels from its Equalizer, so each check shows the screen and the audio effect agree.
 * shown is also used by the drawer test to find the dialog.
 */
package sk.talberel.videoandmusic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.chip.Chip;
import com.google.android.material.slider.Slider;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.databinding.SeekBarBinding;
import app.dialogs.EqualizerDialog;
import sk.talberel.videoandmusic.ui.activities.FlavorMainActivity;

/** Job 12: the equalizer from the drawer: presets, a custom band, on and off, kept when it reopens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp", shadows = DeviceEqualizer.class)
public class EqualizerTest {

    /**
     * Returns the first resumed EqualizerDialog among the activity's fragments, or null; a dialog
     * no longer resumed is skipped.
     */
    static EqualizerDialog shown(FragmentActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof EqualizerDialog && f.isResumed()) return (EqualizerDialog) f;
        }
        return null;
    }

    static short[] sliderLevels(EqualizerDialog dialog) {
        short[] levels = new short[dialog.bandViews.size()];
        // Slider values are floats cast to short, so 500.0 reads as 500.
        for (int i = 0; i < levels.length; i++) levels[i] = (short) dialog.bandViews.get(i).slider.getValue();
        return levels;
    }

    static short[] equalizerLevels(EqualizerDialog dialog) {
        // Reads back from the dialog's Equalizer, sized by its band count, 5 with DeviceEqualizer.
        short[] levels = new short[dialog.equalizer.getNumberOfBands()];
        for (short i = 0; i < levels.length; i++) levels[i] = dialog.equalizer.getBandLevel(i);
        return levels;
    }

    /** Drags the slider by hand from its middle to its right end. */
    static void dragToTop(Slider slider) {
        // All four events share down time t and are 50 ms apart, moving from the middle through
        // three quarters to one pixel short of the right edge, which keeps the touch inside the
        // view while reaching the slider's maximum.
        long t = SystemClock.uptimeMillis();
        float y = slider.getHeight() / 2f;
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, slider.getWidth() * 0.75f, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, slider.getWidth() - 1f, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, slider.getWidth() - 1f, y, 0));
        AppDriver.idle(100);
    }

    /**
     * Finds a preset chip by its text, throwing rather than returning null so a missing preset
     * fails with its name.
     */
    static Chip chip(EqualizerDialog dialog, String name) {
        for (int i = 0; i < dialog.binding.chipGroup.getChildCount(); i++) {
            Chip chip = (Chip) dialog.binding.chipGroup.getChildAt(i);
            if (chip.getText().toString().equals(name)) return chip;
        }
        throw new AssertionError("no preset " + name);
    }

    @Test
    public void presetCustomBandAndSwitchKeptWhenReopened() {
        AppDriver driver = new AppDriver();
        FlavorMainActivity main = DrawerSteps.startMain(driver);
        DrawerSteps.tapRow(main, R.string.drawer_equalizer);
        EqualizerDialog dialog = shown(main);
        assertNotNull(dialog);

        // The platform's bands and presets; off at first, with the mask over the sliders.
        assertEquals(Arrays.asList("Equalizer", "Custom", "Normal", "Rock", "Jazz", "0 dB", "60 Hz", "0 dB", "230 Hz",
                "0 dB", "910 Hz", "0 dB", "3600 Hz", "0 dB", "14000 Hz"), AppDriver.texts(dialog.getView()));
        assertFalse(dialog.equalizer.getEnabled());
        // While the equalizer is off, the mask stays visible over the sliders.
        assertEquals(View.VISIBLE, dialog.binding.mask.getVisibility());

        // On.
        dialog.binding.equalizerSwitch.performClick();
        assertTrue(dialog.equalizer.getEnabled());
        assertEquals(View.GONE, dialog.binding.mask.getVisibility());

        // A preset sets the equalizer and moves the sliders and labels to its levels.
        chip(dialog, "Rock").performClick();
        AppDriver.idle(100);
        // Rock is index 1 of PRESETS, so both the equalizer and the sliders must hold {500, 300,
        // -100, 300, 500}.
        assertArrayEquals(DeviceEqualizer.PRESET_LEVELS[1], equalizerLevels(dialog));
        assertArrayEquals(DeviceEqualizer.PRESET_LEVELS[1], sliderLevels(dialog));
        // 500 millibels show as 5 dB: the label divides the level by 100.
        assertEquals("5 dB", dialog.bandViews.get(0).bandLevel.getText().toString());

        // Moving a slider switches to custom and sets that band only.
        SeekBarBinding middle = dialog.bandViews.get(2);
        // Band 2 sits at -100 under Rock; the drag takes it to the top of the range, 1500.
        dragToTop(middle.slider);
        assertTrue(chip(dialog, "Custom").isChecked());
        assertFalse(chip(dialog, "Rock").isChecked());
        // The expected levels are Rock's with band 2 replaced, {500, 300, 1500, 300, 500}; the
        // other bands must not move.
        short[] custom = DeviceEqualizer.PRESET_LEVELS[1].clone();
        custom[2] = 1500;
        assertArrayEquals(custom, equalizerLevels(dialog));
        // 1500 millibels show as 15 dB.
        assertEquals("15 dB", middle.bandLevel.getText().toString());

        // Off.
        dialog.binding.equalizerSwitch.performClick();
        assertFalse(dialog.equalizer.getEnabled());
        assertEquals(View.VISIBLE, dialog.binding.mask.getVisibility());

        // Reopened, the dialog shows the same choice, and the new equalizer has it.
        dialog.dismiss();
        // Lets the dismissal finish so the next tap opens a new dialog.
        AppDriver.idle(200);
        DrawerSteps.tapRow(main, R.string.drawer_equalizer);
        EqualizerDialog again = shown(main);
        // A new fragment with a new equalizer: matching values can only come from what the first
        // dialog stored.
        assertTrue(again != dialog);
        assertFalse(again.binding.equalizerSwitch.isChecked());
        assertTrue(chip(again, "Custom").isChecked());
        assertArrayEquals(custom, sliderLevels(again));
        assertArrayEquals(custom, equalizerLevels(again));
        assertFalse(again.equalizer.getEnabled());
    }
}
