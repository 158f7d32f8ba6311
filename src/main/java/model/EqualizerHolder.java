package model;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.audiofx.Equalizer;

import java.util.ArrayList;

import app.callbacks2.AppPrefs;
import sk.talberel.videoandmusic.App;
import sk.talberel.videoandmusic.R;

/**
 * The platform equalizer of an audio session with the user's choice: on or off, the preset (its
 * index, or CUSTOM) and the level of each band in millibels. The choice is kept in the app's
 * preferences, so a new holder (the player's, or the dialog's own when no video plays) starts
 * from it.
 */
public final class EqualizerHolder {
    /** The preset index that stands for the user's own band levels. */
    public static final int CUSTOM = 1000;

    public final Equalizer equalizer;
    public final Context context;
    public boolean enabled;
    public int presetIndex;
    public final ArrayList<Band> bands = new ArrayList<>();

    public EqualizerHolder(Equalizer equalizer) {
        this.equalizer = equalizer;
        this.context = App.Companion.getInstance();
        SharedPreferences prefs = AppPrefs.prefs;
        enabled = prefs.getBoolean("equalizer_enabled", false);
        presetIndex = prefs.getInt("equalizer_preset", CUSTOM);
        // A stored preset index this equalizer lacks falls back to CUSTOM, since usePreset accepts
        // only 0 to getNumberOfPresets() - 1.
        if (presetIndex != CUSTOM && presetIndex >= equalizer.getNumberOfPresets()) {
            presetIndex = CUSTOM;
        }
        for (short i = 0, n = equalizer.getNumberOfBands(); i < n; i++) {
            Band band = new Band();
            band.band = i;
            // A band never saved starts from the equalizer's current level.
            band.level = prefs.getInt("equalizer_band_" + i, equalizer.getBandLevel(i));
            bands.add(band);
        }
        // This must run before refresh, which reads the levels back and saves them. With a preset,
        // the saved band levels become the preset's.
        if (presetIndex == CUSTOM) {
            resetToCustom();
        } else {
            equalizer.usePreset((short) presetIndex);
        }
        refresh();
        equalizer.setEnabled(enabled);
    }

    /** Sets the stored levels of every band on the equalizer (the custom choice). */
    public void resetToCustom() {
        for (Band band : bands) {
            // Leaves presetIndex and the preferences as they are. Callers set CUSTOM and save
            // themselves.
            equalizer.setBandLevel((short) band.band, (short) band.level);
        }
    }

    /** Turns the equalizer on or off as {@link #enabled} says. */
    public void applyEnabled() {
        equalizer.setEnabled(enabled);
        // Saves on every change, so the next holder starts with the same on/off choice.
        save();
    }

    /** Reads every band's level back from the equalizer and keeps the choice. */
    public void refresh() {
        for (Band band : bands) {
            band.level = equalizer.getBandLevel((short) band.band);
        }
        save();
    }

    /** The level the equalizer has for the band, in millibels. */
    public float getBandLevel(int band) {
        // Read live from the equalizer, unlike getBandValue, which gives the level from the last
        // refresh.
        return equalizer.getBandLevel((short) band);
    }

    /** The level last read for the band at this index, in millibels. */
    public float getBandValue(int index) {
        return bands.get(index).level;
    }

    /** The band's level as shown beside its slider, in whole decibels. */
    public String formatBandLevel(int band) {
        // Integer division toward zero: -150 mB shows as -1 dB and 1490 as 14.
        return context.getString(R.string.n_decibels, equalizer.getBandLevel((short) band) / 100);
    }

    public void release() {
        // The equalizer must not be used after this. The stored choice stays in the preferences.
        equalizer.release();
    }

    /** Keeps the choice and the band levels last read in the app's preferences. */
    public void save() {
        SharedPreferences.Editor editor = AppPrefs.prefs.edit()
                .putBoolean("equalizer_enabled", enabled)
                .putInt("equalizer_preset", presetIndex);
        for (Band band : bands) {
            // One key per band index (equalizer_band_0, equalizer_band_1, and so on), which the
            // constructor reads back.
            editor.putInt("equalizer_band_" + band.band, band.level);
        }
        editor.apply();
    }

    /** A band of the equalizer and its level in millibels. */
    public static class BandModel {
        public int band;
        public int level;
    }

    /** A band as the dialog lists them. */
    public static final class Band extends BandModel {
    }
}
