package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;

import sk.talberel.videoandmusic.R;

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

    @NonNull
    public final HorizontalScrollView presetsScroll;

    @NonNull
    public final View mask;

    @NonNull
    public final SwitchMaterial equalizerSwitch;

    public EqualizerBinding(@NonNull View root, @NonNull ChipGroup chipGroup, @NonNull LinearLayout bandsLayout, @NonNull HorizontalScrollView presetsScroll, @NonNull View mask, @NonNull SwitchMaterial equalizerSwitch) {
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

    @NonNull
    public static EqualizerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EqualizerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_equalizer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EqualizerBinding bind(@NonNull View rootView) {
        // The first required view that is missing is named in the exception.
        int id;
        missingId:
        {
            id = R.id.chip_group;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            id = R.id.layout_bands;
            LinearLayout layoutBands = ViewBindings.findChildViewById(rootView, id);
            if (layoutBands == null) {
                break missingId;
            }

            id = R.id.layout_presets;
            HorizontalScrollView layoutPresets = ViewBindings.findChildViewById(rootView, id);
            if (layoutPresets == null) {
                break missingId;
            }

            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.mask;
            View mask = ViewBindings.findChildViewById(rootView, id);
            if (mask == null) {
                break missingId;
            }

            id = R.id.switch_equalizer;
            SwitchMaterial switchEqualizer = ViewBindings.findChildViewById(rootView, id);
            if (switchEqualizer == null) {
                break missingId;
            }

            return new EqualizerBinding((View) rootView, chipGroup, layoutBands, layoutPresets, mask, switchEqualizer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
