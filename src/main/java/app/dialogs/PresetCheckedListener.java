package app.dialogs;

import android.media.audiofx.Equalizer;
import android.widget.CompoundButton;

import com.google.android.material.slider.Slider;

import app.databinding.SeekBarBinding;
import kotlin.jvm.internal.Intrinsics;
import model.EqualizerHolder;

/**
 * Applies a preset when its button becomes checked and redraws every band slider from the
 * resulting levels.
 */
public final class PresetCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final EqualizerDialog dialog;
    public final int presetIndex;

    public PresetCheckedListener(EqualizerDialog dialog2, int i) {
        this.dialog = dialog2;
        this.presetIndex = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EqualizerDialog equalizerDialog = this.dialog;
        Intrinsics.checkNotNullParameter(equalizerDialog, "this$0");
        // Unchecking the previous button also calls this; only the checked one acts.
        if (isChecked) {
            EqualizerHolder equalizerHolder = equalizerDialog.equalizerModel;
            if (equalizerHolder != null) {
                int i2 = this.presetIndex;
                equalizerHolder.presetIndex = i2;
                // 1000 marks the custom setting, which has no system preset to apply
                if (i2 != 1000) {
                    equalizerHolder.equalizer.usePreset((short) i2);
                }
                // The refresh comes before the slider loop so the sliders read the preset's
                // levels.
                EqualizerHolder equalizerHolder2 = equalizerDialog.equalizerModel;
                if (equalizerHolder2 != null) {
                    equalizerHolder2.refresh();
                    Equalizer equalizer = equalizerDialog.equalizer;
                    if (equalizer != null) {
                        int i3 = 0;
                        // Assumes the dialog holds one band view per equalizer band; fewer would
                        // throw on get.
                        for (short s = equalizer.getNumberOfBands(); i3 < s; s = s) {
                            SeekBarBinding seekBarBinding = equalizerDialog.bandViews.get(i3);
                            Slider slider = seekBarBinding.slider;
                            EqualizerHolder equalizerHolder3 = equalizerDialog.equalizerModel;
                            if (equalizerHolder3 != null) {
                                // Setting the value programmatically does not reach the band
                                // listener's user-change branch, so bands are not written back.
                                slider.setValue(equalizerHolder3.getBandValue(i3));
                                EqualizerHolder equalizerHolder4 = equalizerDialog.equalizerModel;
                                if (equalizerHolder4 != null) {
                                    seekBarBinding.bandLevel.setText(equalizerHolder4.formatBandLevel(i3));
                                    i3++;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("equalizerModel");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("equalizerModel");
                                throw null;
                            }
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("equalizer");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("equalizerModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("equalizerModel");
            throw null;
        }
    }
}
