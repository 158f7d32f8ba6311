/*
 * Handles a preset button becoming checked. It records the preset index on the holder, and applies
 * it to the equalizer unless it is the custom setting. It then refreshes the holder and resyncs
 * every band slider and label to the holder's values. An uncheck does nothing. The dialog's
 * equalizerModel and equalizer must both be set, and bandViews needs at least as many entries as
 * the equalizer has bands.
 */
package app.dialogs;

import android.media.audiofx.Equalizer;
import android.widget.CompoundButton;

import com.google.android.material.slider.Slider;

import app.databinding.SeekBarBinding;
import kotlin.jvm.internal.Intrinsics;
import model.EqualizerHolder;

public final class PresetCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final EqualizerDialog dialog;
    /**
     * Index of the preset this button stands for; compared against EqualizerHolder.CUSTOM before
     * use.
     */
    public final int presetIndex;

    public PresetCheckedListener(EqualizerDialog dialog, int presetIndex) {
        this.dialog = dialog;
        this.presetIndex = presetIndex;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EqualizerDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Only a check reacts, so the button losing its check runs none of this.
        if (isChecked) {
            EqualizerHolder holder = dialog.equalizerModel;
            if (holder != null) {
                int preset = this.presetIndex;
                // The index is stored even for the custom setting, so the holder always records
                // which choice is active.
                holder.presetIndex = preset;
                // The custom setting has no system preset to apply
                if (preset != EqualizerHolder.CUSTOM) {
                    holder.equalizer.usePreset((short) preset);
                }
                // refresh runs before the loop, so the sliders read band values after the preset
                // has been applied.
                EqualizerHolder refreshedHolder = dialog.equalizerModel;
                if (refreshedHolder != null) {
                    refreshedHolder.refresh();
                    Equalizer equalizer = dialog.equalizer;
                    if (equalizer != null) {
                        int band = 0;
                        // The band count comes from the equalizer and indexes bandViews from 0.
                        // With 5 bands, rows 0 to 4 are updated, and a shorter list throws.
                        for (short bandCount = equalizer.getNumberOfBands(); band < bandCount; ) {
                            SeekBarBinding bandBinding = dialog.bandViews.get(band);
                            Slider slider = bandBinding.slider;
                            EqualizerHolder valueHolder = dialog.equalizerModel;
                            if (valueHolder != null) {
                                // A value set in code reaches change listeners with fromUser
                                // false, which BandSliderListener ignores, so this sync does not
                                // write back to the equalizer.
                                slider.setValue(valueHolder.getBandValue(band));
                                EqualizerHolder labelHolder = dialog.equalizerModel;
                                if (labelHolder != null) {
                                    bandBinding.bandLevel.setText(labelHolder.formatBandLevel(band));
                                    band++;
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
                    // Reached when the dialog's equalizer is not yet set, after the preset has
                    // already been stored and applied.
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
