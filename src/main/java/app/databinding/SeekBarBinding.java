package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import sk.talberel.videoandmusic.R;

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

    @NonNull
    public static SeekBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeekBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.equalizer_seek_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeekBarBinding bind(@NonNull View rootView) {
        // The first required view that is missing is named in the exception.
        int id;
        missingId:
        {
            id = R.id.band_level;
            TextView bandLevel = ViewBindings.findChildViewById(rootView, id);
            if (bandLevel == null) {
                break missingId;
            }

            id = R.id.frequency;
            TextView frequency = ViewBindings.findChildViewById(rootView, id);
            if (frequency == null) {
                break missingId;
            }

            id = R.id.slider;
            Slider slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            return new SeekBarBinding((LinearLayout) rootView, bandLevel, frequency, slider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
