/*
 * Holds the equalizer dialog's views as final fields so callers reach them without lookups. The
 * constructor takes each view already found and stores it unchanged, and getRoot hands back the
 * root it was given. Unlike the other bindings here it has no inflate or bind factory, so whoever
 * builds it must locate every view first.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding for dialog_equalizer: switch, presets, bands and the mask over them while off.
 */
public final class EqualizerBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final LinearLayout bandsLayout;

    /** The only optional view: the dialog checks it before use. */
    @Nullable
    public final HorizontalScrollView presetsScroll;

    @NonNull
    public final View mask;

    @NonNull
    public final SwitchMaterial equalizerSwitch;

    public EqualizerBinding(@NonNull View root, @NonNull ChipGroup chipGroup, @NonNull LinearLayout bandsLayout, @Nullable HorizontalScrollView presetsScroll, @NonNull View mask, @NonNull SwitchMaterial equalizerSwitch) {
        this.root = root;
        this.chipGroup = chipGroup;
        this.bandsLayout = bandsLayout;
        this.presetsScroll = presetsScroll;
        this.mask = mask;
        this.equalizerSwitch = equalizerSwitch;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
