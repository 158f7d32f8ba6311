package app.dialogs;

import kotlin.math.MathKt;
import com.google.android.material.slider.Slider;

import app.databinding.SeekBarBinding;
import kotlin.jvm.internal.Intrinsics;
import model.EqualizerHolder;
import sk.talberel.videoandmusic.R;

/**
 * Pushes a slider change straight to the equalizer band and updates the label beside it.
 */
public final class BandSliderListener implements Slider.OnChangeListener {
    public final EqualizerHolder.BandModel bandModel;
    public final EqualizerDialog dialog;
    public final SeekBarBinding binding;

    public BandSliderListener(EqualizerHolder.BandModel bandModel2, EqualizerDialog dialog2, SeekBarBinding seekBarBinding) {
        this.bandModel = bandModel2;
        this.dialog = dialog2;
        this.binding = seekBarBinding;
    }

    @Override
    public final void onValueChange(Slider obj, float f2, boolean z) {
        Slider slider = (Slider) obj;
        EqualizerHolder.BandModel bandModel2 = this.bandModel;
        Intrinsics.checkNotNullParameter(bandModel2, "$it");
        EqualizerDialog equalizerDialog = this.dialog;
        Intrinsics.checkNotNullParameter(equalizerDialog, "this$0");
        SeekBarBinding seekBarBinding = this.binding;
        Intrinsics.checkNotNullParameter(seekBarBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
        // Only user drags are applied; programmatic setValue calls, as made when a preset is
        // picked, leave the band untouched.
        if (z) {
            bandModel2.level = MathKt.roundToInt(f2);
            EqualizerHolder equalizerHolder = equalizerDialog.equalizerModel;
            if (equalizerHolder != null) {
                // Band and level are cast to short, as the platform Equalizer takes shorts.
                equalizerHolder.equalizer.setBandLevel((short) bandModel2.band, (short) bandModel2.level);
                // The slider works in millibels; dividing by 100 gives whole decibels, e.g. 1500
                // shows as 15.
                String string = equalizerDialog.getResources().getString(R.string.n_decibels, Integer.valueOf((int) (f2 / 100.0f)));
                seekBarBinding.bandLevel.setText(string);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("equalizerModel");
            throw null;
        }
    }
}
