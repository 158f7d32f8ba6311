/*
 * View-binding holder for one equalizer band row: its level and frequency labels and the slider
 * under a LinearLayout root. It has no inflate or bind of its own, so whoever creates it must pass
 * all four views already found.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;

/**
 * View binding for equalizer_seek_bar: one equalizer band.
 */
public final class SeekBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView bandLevel;

    @NonNull
    public final TextView frequency;

    @NonNull
    public final Slider slider;

    public SeekBarBinding(@NonNull LinearLayout root, @NonNull TextView bandLevel, @NonNull TextView frequency, @NonNull Slider slider) {
        this.root = root;
        this.bandLevel = bandLevel;
        this.frequency = frequency;
        this.slider = slider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
