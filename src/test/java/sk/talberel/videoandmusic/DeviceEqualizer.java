/*
 * Answers the platform Equalizer calls with five bands and three presets, keeping per instance
 * five band levels and the current preset. usePreset copies a preset's row into the levels and
 * records its index; setBandLevel changes one band and sets the preset back to -1, so a hand-set
 * band always reads as no preset.
 */
package sk.talberel.videoandmusic;

import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;

/**
 * A device's equalizer for the tests (Robolectric's own reads a band level into too small a
 * buffer): five bands from -15 to +15 dB and three presets, each with its band levels.
 */
@Implements(Equalizer.class)
public class DeviceEqualizer extends ShadowEqualizer {
    static final String[] PRESETS = {"Normal", "Rock", "Jazz"};
    /**
     * Levels are millibels within the -1500 to 1500 range: 500 is +5 dB, the label the equalizer
     * test expects for Rock's first band.
     */
    static final short[][] PRESET_LEVELS = {{0, 0, 0, 0, 0}, {500, 300, -100, 300, 500}, {400, 200, -200, 200, 500}};
    /**
     * Centre frequencies in milliHertz, as the platform reports them: 60000 is 60 Hz.
     */
    private static final int[] CENTERS = {60000, 230000, 910000, 3600000, 14000000};

    private final short[] levels = new short[5];
    /**
     * -1 means no preset, what a new instance and any hand-set band report.
     */
    private short preset = -1;

    @Implementation
    protected short getNumberOfBands() {
        return 5;
    }

    @Implementation
    protected short[] getBandLevelRange() {
        return new short[]{-1500, 1500};
    }

    @Implementation
    protected int getCenterFreq(short band) {
        // No bounds check: a band outside 0 to 4 throws ArrayIndexOutOfBoundsException.
        return CENTERS[band];
    }

    @Implementation
    protected short getBandLevel(short band) {
        return levels[band];
    }

    @Implementation
    protected void setBandLevel(short band, short level) {
        levels[band] = level;
        preset = -1;
    }

    @Implementation
    protected short getNumberOfPresets() {
        return (short) PRESETS.length;
    }

    @Implementation
    protected String getPresetName(short index) {
        return PRESETS[index];
    }

    @Implementation
    protected void usePreset(short index) {
        System.arraycopy(PRESET_LEVELS[index], 0, levels, 0, levels.length);
        preset = index;
    }

    @Implementation
    protected short getCurrentPreset() {
        return preset;
    }
}
