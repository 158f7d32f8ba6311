/*
 * Equalizer dialog that works on the EqualizerHolder of the activity-scoped PlayerViewModel, or on
 * its own MediaPlayer and Equalizer when the model holds none. It shows one chip per preset plus a
 * leading custom chip, and one slider row per band. onCreateView must run first, because every
 * later step reads binding; onViewCreated then sets equalizerModel and equalizer, which
 * configureChip and the slider listeners also use. Starting to drag a band slider makes the custom
 * preset the selection, and releasing it copies the effect's current levels into the holder's
 * bands and saves them. A player and equalizer owned by the dialog are released when its view
 * goes.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;

import app.databinding.EqualizerBinding;
import app.databinding.SeekBarBinding;
import model.EqualizerHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import sk.talberel.videoandmusic.App;
import sk.talberel.videoandmusic.R;
import videos.update.PlayerViewModel;

public final class EqualizerDialog extends DialogFragment {
    /**
     * Built by hand in onCreateView and null until then, so onViewCreated and the listeners depend
     * on that call order.
     */
    public EqualizerBinding binding;
    /**
     * Same object as equalizerModel.equalizer; the band level range and the preset count are read
     * from it.
     */
    public Equalizer equalizer;

    /**
     * Resolved on the first getValue; store, factory and extras all come from the host activity,
     * so the dialog gets the activity's PlayerViewModel rather than one of its own.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(PlayerViewModel.class), new EqualizerStoreProvider(this),
            new EqualizerFactoryProvider(this), new EqualizerCreationExtrasProvider(this));

    /**
     * Either the view model's holder or one built here around ownPlayer; onDestroyView releases it
     * only in the second case.
     */
    public EqualizerHolder equalizerModel;
    /** The player whose session the dialog's own equalizer works on when no video plays. */
    public MediaPlayer ownPlayer;
    /**
     * One binding per band row, in the order of equalizerModel.bands; cleared and refilled each
     * time the view is built.
     */
    public final ArrayList<SeekBarBinding> bandViews = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_equalizer, container, false);
        // missingId is updated before each required lookup, so a failed check reports exactly the
        // view that was not found.
        int missingId = R.id.chip_group;
        ChipGroup chipGroup = ViewBindings.findChildViewById(view, R.id.chip_group);
        if (chipGroup != null) {
            missingId = R.id.layout_bands;
            LinearLayout bandsLayout = ViewBindings.findChildViewById(view, R.id.layout_bands);
            if (bandsLayout != null) {
                // The presets scroll view is optional: it is not checked here, and later code
                // tests binding.presetsScroll for null before using it.
                HorizontalScrollView presetsScroll = ViewBindings.findChildViewById(view, R.id.layout_presets);
                missingId = R.id.layout_title;
                if (ViewBindings.findChildViewById(view, R.id.layout_title) != null) {
                    missingId = R.id.mask;
                    View mask = ViewBindings.findChildViewById(view, R.id.mask);
                    if (mask != null) {
                        missingId = R.id.switch_equalizer;
                        SwitchMaterial equalizerSwitch = ViewBindings.findChildViewById(view, R.id.switch_equalizer);
                        if (equalizerSwitch != null) {
                            binding = new EqualizerBinding(view, chipGroup, bandsLayout, presetsScroll, mask,
                                    equalizerSwitch);
                            return view;
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of the missing view, in package:id/name form.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists by the time onStart runs, so the full-width, content-height
        // layout is applied here.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /** The dialog's own player and equalizer go with its view; the player's own stay. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ownPlayer is set only when onViewCreated found no holder in the view model, so a holder
        // taken from the model is left running.
        if (ownPlayer != null) {
            // The equalizer sits on ownPlayer's audio session and is released before the player
            // itself.
            equalizerModel.release();
            ownPlayer.release();
            // Cleared so that a later onDestroyView does not release the same objects twice.
            ownPlayer = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        PlayerViewModel model = (PlayerViewModel) viewModel.getValue();
        EqualizerHolder holder = model.equalizerHolder;
        if (holder == null) {
            // The player is created only for its audio session id; Equalizer(0, sessionId)
            // attaches a priority-0 equalizer to that session.
            ownPlayer = new MediaPlayer();
            holder = new EqualizerHolder(new Equalizer(0, ownPlayer.getAudioSessionId()));
        }

        equalizerModel = holder;
        equalizer = holder.equalizer;

        // The switch and the mask both follow the holder's enabled flag: the mask is visible while
        // enabled is false and gone while it is true.
        binding.equalizerSwitch.setChecked(holder.enabled);
        binding.equalizerSwitch.setOnCheckedChangeListener(new EqualizerToggleListener(this));

        binding.mask.setVisibility(equalizerModel.enabled ? View.GONE : View.VISIBLE);

        int preset = equalizerModel.presetIndex;

        ChipGroup chipGroup = binding.chipGroup;
        // Chips are added further down, so this finds a view only if the inflated group already
        // holds one with the preset's id; configureChip sets the checked state of the chips it
        // adds.
        View item = chipGroup.findViewById(preset);
        if (item != null) {
            chipGroup.check(preset);
        }

        ColorStateList colors = ContextCompat.getColorStateList(requireContext(), R.color.chip_bg_color);
        ColorStateList textColors = ContextCompat.getColorStateList(requireContext(), R.color.chip_text_color);

        // The custom chip is added first, so it sits at the left edge; onStartTrackingTouch
        // depends on this when it scrolls back to x 0.
        final Chip customChip = new Chip(requireContext(), null);
        configureChip(customChip, EqualizerHolder.CUSTOM, colors, textColors);
        binding.chipGroup.addView(customChip);

        // Each preset chip's id is its preset number; with 5 presets, the chips after the custom
        // chip get the ids 0 to 4.
        for (short i = 0, max = equalizer.getNumberOfPresets(); i < max; i++) {
            Chip chip = new Chip(requireContext(), null);
            configureChip(chip, i, colors, textColors);
            binding.chipGroup.addView(chip);
        }

        if (binding.presetsScroll != null) {
            // Scrolls the checked chip into view, 150 pixels from the left edge (the playlist
            // half of app.listeners.ViewActionRunnable is out of the build with the playlists).
            HorizontalScrollView presetsScroll = binding.presetsScroll;
            // Posted so that it runs after layout, when getLeft has a value: a checked chip at
            // left 400 scrolls the row to 250, and with no checked chip the request for -150 is
            // clamped to 0 by the scroll view.
            presetsScroll.post(() -> {
                Chip chip = presetsScroll.findViewById(binding.chipGroup.getCheckedChipId());
                presetsScroll.scrollTo((chip != null ? chip.getLeft() : 0) - 150, 0);
            });
        }

        // Band level range of the effect in millibels, for example -1500 to 1500; every slider
        // spans this range.
        float min = equalizer.getBandLevelRange()[0];
        float max = equalizer.getBandLevelRange()[1];

        // Emptied first so that a rebuilt view has one row per band instead of adding to the old
        // rows.
        binding.bandsLayout.removeAllViews();
        bandViews.clear();

        for (EqualizerHolder.Band band : equalizerModel.bands) {
            // Inflated without a parent; the row is added to bandsLayout only after all three of
            // its children are found.
            View bandView = getLayoutInflater().inflate(R.layout.equalizer_seek_bar, null, false);
            int missingId = R.id.band_level;
            TextView bandLevel = ViewBindings.findChildViewById(bandView, R.id.band_level);
            if (bandLevel != null) {
                missingId = R.id.frequency;
                TextView frequency = ViewBindings.findChildViewById(bandView, R.id.frequency);
                if (frequency != null) {
                    Slider bandSlider = ViewBindings.findChildViewById(bandView, R.id.slider);
                    if (bandSlider != null) {
                        LinearLayout bandRoot = (LinearLayout) bandView;
                        SeekBarBinding bandBinding = new SeekBarBinding(bandRoot, bandLevel, frequency, bandSlider);
                        bandBinding.bandLevel.setText(equalizerModel.formatBandLevel(band.band));
                        // getCenterFreq returns milliHertz, so dividing by 1000 gives hertz: 60000
                        // becomes 60.
                        bandBinding.frequency.setText(equalizerModel.context.getString(R.string.n_frequency,
                                equalizerModel.equalizer.getCenterFreq((short) band.band) / 1000));
                        bandBinding.slider.setValueFrom(min);
                        bandBinding.slider.setValueTo(max);
                        // The range is set before the value so that the holder's level falls
                        // between min and max when it is applied.
                        bandBinding.slider.setValue(equalizerModel.getBandLevel(band.band));
                        Slider.OnSliderTouchListener changeListener = new Slider.OnSliderTouchListener() {
                            @Override
                            public void onStartTrackingTouch(Slider slider) {
                                Intrinsics.checkNotNullParameter(slider, "slider");
                                // If custom is already the selection, the holder's resetToCustom
                                // runs; otherwise the custom chip is checked and the presets row
                                // scrolls back to its start, where that chip sits.
                                if (equalizerModel.presetIndex == EqualizerHolder.CUSTOM) {
                                    equalizerModel.resetToCustom();
                                } else {
                                    ChipGroup chipGroup = binding.chipGroup;
                                    View item = chipGroup.findViewById(EqualizerHolder.CUSTOM);
                                    if (item != null) {
                                        chipGroup.check(EqualizerHolder.CUSTOM);
                                    }
                                    if (binding.presetsScroll != null) {
                                        binding.presetsScroll.smoothScrollTo(0, 0);
                                    }
                                }
                                // Set after both branches, so the holder records the custom preset
                                // whichever path ran.
                                equalizerModel.presetIndex = EqualizerHolder.CUSTOM;
                            }

                            @Override
                            public void onStopTrackingTouch(Slider slider) {
                                Intrinsics.checkNotNullParameter(slider, "slider");
                                // Levels are read back from the effect rather than from the
                                // slider, so each band stores what the equalizer actually holds.
                                for (EqualizerHolder.Band equalizerBand : equalizerModel.bands) {
                                    equalizerBand.level = equalizerModel.equalizer.getBandLevel((short) equalizerBand.band);
                                }
                                // Keeps the levels just read, so the dialog shows them when it opens again.
                                equalizerModel.save();
                            }
                        };
                        bandBinding.slider.addOnSliderTouchListener(changeListener);
                        BandSliderListener levelListener = new BandSliderListener(band, this, bandBinding);
                        bandBinding.slider.addOnChangeListener(levelListener);

                        // A row is kept and shown only once all three of its children were found.
                        bandViews.add(bandBinding);
                        binding.bandsLayout.addView(bandRoot);
                        // Skips the exception below, which is reached only when a row lacks a
                        // required child.
                        continue;
                    }
                    missingId = R.id.slider;
                }
            }
            String resourceName = bandView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

    }

    /**
     * The chip's view id is its preset number, which lets the dialog find chips and read the
     * checked preset through the ChipGroup by id; the color state lists are read once in
     * onViewCreated and shared by all chips.
     */
    public void configureChip(Chip chip, int preset, ColorStateList colors, ColorStateList textColors) {
        chip.setId(preset);
        String name;
        // Id 1000 marks the custom preset chip
        if (preset == EqualizerHolder.CUSTOM) {
            // The custom chip's label comes from app resources; preset labels come from the
            // equalizer, which takes a short index.
            name = App.Companion.getInstance().getString(R.string.custom);
        } else {
            name = equalizerModel.equalizer.getPresetName((short) preset);
        }

        chip.setText(name);
        chip.setCheckable(true);
        // Only the chip matching the holder's presetIndex starts checked, so the stored selection
        // shows when the dialog opens.
        chip.setChecked(preset == equalizerModel.presetIndex);
        // Scaled pixels, so the text follows the user's font scale.
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
        chip.setTextColor(textColors);
        chip.setChipBackgroundColor(colors);
        chip.setCheckedIconVisible(false);
        // Each chip gets its own listener that carries this dialog and the chip's preset number.
        chip.setOnCheckedChangeListener(new PresetCheckedListener(this, preset));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // requestFeature must be called before the dialog receives its content view, so it is
        // called here, right after the dialog is built.
        if (window != null) {
            // No window title, so only the custom layout shows.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // Enter and exit use the bottom sheet dialog's window animations.
            window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
        }
        return dialog;
    }
}
