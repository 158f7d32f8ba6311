/*
 * Binds a PlayerViewModel to a video player screen: queue count, subtitles button image and
 * visibility, controls visibility, volume layout visibility, volume icon and text, and the current
 * track. Each of the seven sources (six LiveData plus one observable field) owns a dirty bit from
 * 1 to 64, set by onFieldChange when that source fires; setPlayer sets bit 128 and invalidateAll
 * sets bit 256. executeBindings snapshots and clears the bits, then recomputes and writes only the
 * sections whose mask (source bit plus 128 plus 256) intersects them. It registers each source
 * under its local id as it reads it, so a new view model or an invalidation re-subscribes and
 * rewrites every section.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.exoplayer2.ui.PlayerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import videos.update.PlayerViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import sk.talberel.videoandmusic.R;

public final class VideoPlayerBinding extends PlayerBinding {
    /**
     * Maps ten ids that have no binding expressions to slots 8 to 17, which are handed to the
     * superclass constructor; slots 0 to 7 are tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit layout: 1 queue count, 2 subtitlePath, 4 subtitlesEnabled, 8 controlsVisible, 16 locked,
     * 32 volume, 64 track, 128 new player, 256 invalidate all; accessed under synchronized(this).
     */
    public long dirtyFlags;
    public final AppCompatImageView subtitlesButton;
    public final AppCompatImageView volumeIcon;
    public final TextView trackText;
    public final ConstraintLayout controlsLayout;
    public final TextView volumeText;
    public final ConstraintLayout volumeLayout;
    public final TextView queueCountText;

    static {
        sViewsWithIds.put(R.id.video_view, 8);
        sViewsWithIds.put(R.id.video_content_top, 9);
        sViewsWithIds.put(R.id.button_back, 10);
        sViewsWithIds.put(R.id.button_screenshot, 11);
        sViewsWithIds.put(R.id.button_equalizer, 12);
        sViewsWithIds.put(R.id.button_floating_video, 13);
        sViewsWithIds.put(R.id.icon_brightness, 14);
        sViewsWithIds.put(R.id.button_lock, 15);
        sViewsWithIds.put(R.id.dummy_view, 16);
        sViewsWithIds.put(R.id.screenshot_mask, 17);
    }

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills 18 slots: 0 is the root layout, 1 to 7 are tagged views, and 8 to 17
        // are the ids from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, null, sViewsWithIds));
    }

    private VideoPlayerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 2 and 4 are passed to the superclass and are also kept here as subtitlesButton and
        // volumeIcon.
        super(bindingComponent, view,
            (AppCompatImageView) bindings[10],
            (AppCompatImageView) bindings[12],
            (AppCompatImageView) bindings[13],
            (AppCompatImageView) bindings[11],
            (AppCompatImageView) bindings[2],
            (AppCompatImageView) bindings[4],
            (ConstraintLayout) bindings[0],
            (View) bindings[17],
            (ConstraintLayout) bindings[9],
            (PlayerView) bindings[8]);
        // All bits start set until invalidateAll at the end of the constructor replaces them with
        // 256.
        this.dirtyFlags = -1L;
        this.subtitlesButton = (AppCompatImageView) bindings[2];
        this.subtitlesButton.setTag(null);
        this.volumeIcon = (AppCompatImageView) bindings[4];
        this.volumeIcon.setTag(null);
        this.trackText = (TextView) bindings[1];
        this.trackText.setTag(null);
        this.controlsLayout = (ConstraintLayout) bindings[3];
        this.controlsLayout.setTag(null);
        this.volumeText = (TextView) bindings[5];
        this.volumeText.setTag(null);
        this.volumeLayout = (ConstraintLayout) bindings[6];
        this.volumeLayout.setTag(null);
        this.queueCountText = (TextView) bindings[7];
        this.queueCountText.setTag(null);
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object itemModel) {
        // No variable is accepted here; the view model can only be set through setPlayer.
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        // localFieldId matches the id that executeBindings passed to updateLiveDataRegistration or
        // updateRegistration for that source, and each case sets that source's bit. Only fieldId 0
        // marks the binding dirty.
        switch (localFieldId) {
            // Local id 0 is the queueCount LiveData; its bit 1 falls only in mask 385, so only the
            // queue count text is recomputed.
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        result = true;
                    }
                }
                return result;
            }
            case 1: {
                return onChangeViewModelTitle(fieldId);
            }
            case 2: {
                return onChangeViewModelIsSubtitlesEnabled(fieldId);
            }
            case 3: {
                return onChangeViewModelControlsVisible(fieldId);
            }
            case 4: {
                return onChangeViewModelIsLocked(fieldId);
            }
            case 5: {
                return onChangeViewModelVolume(fieldId);
            }
            case 6: {
                return onChangeViewModelTrack(fieldId);
            }
            // Unknown ids return false, so no rebind is requested.
            default:
                return false;
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        int titleVisibility;
        int controlsVisibility;
        int lockedVisibility;
        String queueCountString;
        String volumeString;
        String track;
        Drawable subtitles;
        Drawable volume;
        synchronized (this) {
            // Snapshot and clear under one lock, so a source that fires during binding sets its
            // bit again for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PlayerViewModel playerViewModel = this.player;
        // 511 is bits 1 through 256 combined; if none of them is set, nothing is recomputed and no
        // view is written.
        if ((dirtyFlags & 511) != 0) {
            // 385 is 256 + 128 + 1: an invalidation, a new player or a queue count change.
            if ((dirtyFlags & 385) != 0) {
                LiveData queueCountData;
                if (playerViewModel != null) {
                    queueCountData = playerViewModel.queueCount;
                } else {
                    queueCountData = null;
                }
                // Re-registering on every pass moves the observer onto the current view model's
                // LiveData and drops it when the player is null; LiveData changes reach
                // onFieldChange only once the binding has a lifecycle owner.
                updateLiveDataRegistration(0, queueCountData);
                Integer queueCount;
                if (queueCountData != null) {
                    queueCount = (Integer) queueCountData.getValue();
                } else {
                    queueCount = null;
                }
                // A missing count, from no player or no value yet, shows 0; a value of 3 shows 3.
                queueCountString = String.valueOf(queueCount == null ? 0 : queueCount.intValue());
            } else {
                queueCountString = null;
            }
            // 386 is 256 + 128 + 2, covering the subtitlePath source.
            long titleFlag = dirtyFlags & 386;
            if (titleFlag != 0) {
                LiveData titleData;
                if (playerViewModel != null) {
                    titleData = playerViewModel.subtitlePath;
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(1, titleData);
                String title;
                if (titleData != null) {
                    title = (String) titleData.getValue();
                } else {
                    title = null;
                }
                // Null and empty both count as empty and hide the subtitles button; any non-empty
                // path shows it.
                boolean titleEmpty = (title != null ? title.length() : 0) == 0;
                if (titleFlag != 0) {
                    dirtyFlags |= titleEmpty ? 65536L : 32768L;
                }
                if (titleEmpty) {
                    titleVisibility = View.GONE;
                } else {
                    titleVisibility = View.VISIBLE;
                }
            } else {
                titleVisibility = 0;
            }
            // 388 is 256 + 128 + 4, covering the subtitlesEnabled source.
            long subtitlesFlag = dirtyFlags & 388;
            if (subtitlesFlag != 0) {
                LiveData subtitlesData;
                if (playerViewModel != null) {
                    subtitlesData = playerViewModel.subtitlesEnabled;
                } else {
                    subtitlesData = null;
                }
                updateLiveDataRegistration(2, subtitlesData);
                Boolean enabledValue;
                if (subtitlesData != null) {
                    enabledValue = (Boolean) subtitlesData.getValue();
                } else {
                    enabledValue = null;
                }
                boolean enabled;
                // A null value counts as disabled, which selects ic_subtitles_off.
                if (enabledValue == null) {
                    enabled = false;
                } else {
                    enabled = enabledValue;
                }
                if (subtitlesFlag != 0) {
                    dirtyFlags |= enabled ? 1024L : 512L;
                }
                Context context;
                int drawableId;
                if (enabled) {
                    context = this.subtitlesButton.getContext();
                    drawableId = R.drawable.ic_subtitles;
                } else {
                    context = this.subtitlesButton.getContext();
                    drawableId = R.drawable.ic_subtitles_off;
                }
                subtitles = AppCompatResources.getDrawable(context, drawableId);
            } else {
                subtitles = null;
            }
            // 392 is 256 + 128 + 8; a null or false controlsVisible hides controlsLayout.
            long controlsFlag = dirtyFlags & 392;
            if (controlsFlag != 0) {
                LiveData controlsData;
                if (playerViewModel != null) {
                    controlsData = playerViewModel.controlsVisible;
                } else {
                    controlsData = null;
                }
                updateLiveDataRegistration(3, controlsData);
                Boolean visibleValue;
                if (controlsData != null) {
                    visibleValue = (Boolean) controlsData.getValue();
                } else {
                    visibleValue = null;
                }
                boolean visible;
                if (visibleValue == null) {
                    visible = false;
                } else {
                    visible = visibleValue;
                }
                if (controlsFlag != 0) {
                    dirtyFlags |= visible ? 4096L : 2048L;
                }
                if (!visible) {
                    controlsVisibility = View.GONE;
                } else {
                    controlsVisibility = View.VISIBLE;
                }
            } else {
                controlsVisibility = 0;
            }
            // 400 is 256 + 128 + 16; the locked state drives volumeLayout, which is visible only
            // when locked is true and gone when it is false or null.
            long lockedFlag = dirtyFlags & 400;
            if (lockedFlag != 0) {
                LiveData lockedData;
                if (playerViewModel != null) {
                    lockedData = playerViewModel.locked;
                } else {
                    lockedData = null;
                }
                updateLiveDataRegistration(4, lockedData);
                Boolean lockedValue;
                if (lockedData != null) {
                    lockedValue = (Boolean) lockedData.getValue();
                } else {
                    lockedValue = null;
                }
                boolean locked;
                if (lockedValue == null) {
                    locked = false;
                } else {
                    locked = lockedValue;
                }
                if (lockedFlag != 0) {
                    dirtyFlags |= locked ? 262144L : 131072L;
                }
                if (!locked) {
                    lockedVisibility = View.GONE;
                } else {
                    lockedVisibility = View.VISIBLE;
                }
            } else {
                lockedVisibility = 0;
            }
            // 416 is 256 + 128 + 32, covering the volume source.
            long volumeFlag = dirtyFlags & 416;
            if (volumeFlag != 0) {
                LiveData volumeData;
                if (playerViewModel != null) {
                    volumeData = playerViewModel.volume;
                } else {
                    volumeData = null;
                }
                updateLiveDataRegistration(5, volumeData);
                Integer volumeValue;
                if (volumeData != null) {
                    volumeValue = (Integer) volumeData.getValue();
                } else {
                    volumeValue = null;
                }
                int volumeLevel;
                if (volumeValue == null) {
                    volumeLevel = 0;
                } else {
                    volumeLevel = volumeValue;
                }
                // Example: a volume of 0 or null gives the text 0 and ic_volume_off, while 7 gives
                // 7 and ic_volume_up.
                boolean audible = volumeLevel > 0;
                volumeString = String.valueOf(volumeLevel);
                if (volumeFlag != 0) {
                    dirtyFlags |= audible ? 16384L : 8192L;
                }
                volume = AppCompatResources.getDrawable(this.volumeIcon.getContext(),
                        audible ? R.drawable.ic_volume_up : R.drawable.ic_volume_off);
            } else {
                volumeString = null;
                volume = null;
            }
            // 448 is 256 + 128 + 64; the track is an observable field rather than LiveData.
            if ((dirtyFlags & 448) != 0) {
                androidx.databinding.ObservableField trackField;
                if (playerViewModel != null) {
                    trackField = playerViewModel.track;
                } else {
                    trackField = null;
                }
                // updateRegistration puts the observable track field under local id 6, the way
                // updateLiveDataRegistration does for LiveData.
                updateRegistration(6, trackField);
                if (trackField != null) {
                    track = (String) trackField.get();
                } else {
                    track = null;
                }
            } else {
                track = null;
            }
        } else {
            // With no bits pending, these defaults are never written, because every write below is
            // gated by a mask.
            lockedVisibility = 0;
            track = null;
            queueCountString = null;
            controlsVisibility = 0;
            volumeString = null;
            volume = null;
            titleVisibility = 0;
            subtitles = null;
        }
        // Writes use the same masks as the computations, so a view is touched only when its value
        // was recomputed in this pass.
        if ((dirtyFlags & 388) != 0) {
            this.subtitlesButton.setImageDrawable(subtitles);
        }
        // The subtitles button's image and visibility use separate masks, so a subtitlePath change
        // alone does not reload the drawable.
        if ((dirtyFlags & 386) != 0) {
            this.subtitlesButton.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 416) != 0) {
            this.volumeIcon.setImageDrawable(volume);
            TextViewBindingAdapter.setText(this.volumeText, volumeString);
        }
        if ((dirtyFlags & 448) != 0) {
            TextViewBindingAdapter.setText(this.trackText, track);
        }
        if ((dirtyFlags & 392) != 0) {
            this.controlsLayout.setVisibility(controlsVisibility);
        }
        if ((dirtyFlags & 400) != 0) {
            this.volumeLayout.setVisibility(lockedVisibility);
        }
        if ((dirtyFlags & 385) != 0) {
            TextViewBindingAdapter.setText(this.queueCountText, queueCountString);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 256; since 256 is in every section mask, every section
            // is still rebound.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Local id 2, the subtitlesEnabled LiveData; bit 4 falls only in mask 388, so just the
     * subtitles icon is recomputed. Other field ids return false.
     */
    public final boolean onChangeViewModelIsSubtitlesEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 4, the locked LiveData; bit 16 falls in mask 400, which drives volumeLayout
     * visibility.
     */
    public final boolean onChangeViewModelIsLocked(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 5, the volume LiveData; bit 32 falls in mask 416, which redraws the volume icon and
     * text.
     */
    public final boolean onChangeViewModelVolume(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 3, the controlsVisible LiveData; bit 8 falls in mask 392, which sets controlsLayout
     * visibility.
     */
    public final boolean onChangeViewModelControlsVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 1, the subtitlePath LiveData; bit 2 falls in mask 386, which sets only the
     * subtitles button visibility.
     */
    public final boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Local id 6, the track observable field; bit 64 falls in mask 448, which rewrites trackText.
     */
    public final boolean onChangeViewModelTrack(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setPlayer(PlayerViewModel playerViewModel) {
        this.player = playerViewModel;
        synchronized (this) {
            // Bit 128 is in every section mask, so the next pass reads and re-registers all seven
            // sources of the new model. A null player drops the registrations and binds defaults:
            // queue count 0, hidden subtitles button with the off icon, hidden controls and volume
            // layouts, volume 0 with the off icon, and no track text.
            this.dirtyFlags |= 128L;
        }
        // Notifies this binding's property listeners that the player variable changed before
        // scheduling the rebind.
        notifyPropertyChanged(14);
        requestRebind();
    }
}
