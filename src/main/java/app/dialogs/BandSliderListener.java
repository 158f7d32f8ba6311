/*
 * Reacts to a user dragging one equalizer band slider. The slider value is rounded and stored as
 * the band's level, then pushed to the audio equalizer through the dialog's holder, and the row's
 * label shows the level in decibels. Changes with fromUser false are ignored, so slider values set
 * by code never write back to the equalizer.
 */
package app.dialogs;

import kotlin.math.MathKt;
import com.google.android.material.slider.Slider;

import app.databinding.SeekBarBinding;
import kotlin.jvm.internal.Intrinsics;
import model.EqualizerHolder;
import sk.talberel.videoandmusic.R;

public final class BandSliderListener implements Slider.OnChangeListener {
    public final EqualizerHolder.BandModel bandModel;
    public final EqualizerDialog dialog;
    public final SeekBarBinding binding;

    public BandSliderListener(EqualizerHolder.BandModel bandModel, EqualizerDialog dialog, SeekBarBinding binding) {
        this.bandModel = bandModel;
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        EqualizerHolder.BandModel bandModel = this.bandModel;
        Intrinsics.checkNotNullParameter(bandModel, "$it");
        EqualizerDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        SeekBarBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
        // Only user drags write. Values set in code, for example when a preset resyncs the
        // sliders, pass through without touching the equalizer or the label.
        if (fromUser) {
            bandModel.level = MathKt.roundToInt(value);
            EqualizerHolder holder = dialog.equalizerModel;
            if (holder != null) {
                holder.equalizer.setBandLevel((short) bandModel.band, (short) bandModel.level);
                // The Android equalizer takes levels in millibels, so the label divides by 100 and
                // truncates. For example, a value of 1250 stores level 1250 and shows 12.
                String levelText = dialog.getResources().getString(R.string.n_decibels, Integer.valueOf((int) (value / 100.0f)));
                binding.bandLevel.setText(levelText);
                return;
            }
            // Reached only when a user drag arrives before the dialog's holder is set; it throws
            // an uninitialized-property exception.
            Intrinsics.throwUninitializedPropertyAccessException("equalizerModel");
            throw null;
        }
    }
}
