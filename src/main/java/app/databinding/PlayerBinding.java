/*
 * Holds the player screen's views, fixed at construction, and the bound PlayerViewModel, which a
 * subclass stores and applies through setPlayer.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import videos.update.PlayerViewModel;

/**
 * Base holder for the player screen: six icon buttons, the root, the screenshot mask and the player
 * view, bound to PlayerViewModel.
 */
public abstract class PlayerBinding extends ViewDataBinding {

    public static final int defaultFlag = 0;
    public final AppCompatImageView buttonBack;
    public final AppCompatImageView buttonEqualizer;
    public final AppCompatImageView buttonFloatingVideo;
    public final AppCompatImageView buttonScreenshot;
    public final AppCompatImageView buttonSubtitles;
    public final AppCompatImageView iconVolume;
    public final ConstraintLayout videoLayout;
    public final View screenshotMask;
    public final ConstraintLayout rootLayout;
    /** The top overlay (video_content_top), the same view as rootLayout. */
    public final ConstraintLayout videoContentTop;
    public final PlayerView playerView;
    public PlayerViewModel player;

    /**
     * The arguments arrive in a fixed order: six icon views, the video layout, the screenshot
     * mask, the root layout and the player view. A subclass must pass them in this order because
     * each one is assigned by position.
     */
    public PlayerBinding(Object component, View view, AppCompatImageView buttonBack, AppCompatImageView buttonEqualizer, AppCompatImageView buttonFloatingVideo, AppCompatImageView buttonScreenshot, AppCompatImageView buttonSubtitles, AppCompatImageView iconVolume, ConstraintLayout videoLayout, View screenshotMask, ConstraintLayout rootLayout, PlayerView playerView) {
        // Seven is the count of observable fields this binding can track, so the local field ids a
        // subclass passes to updateRegistration must stay below seven.
        super(component, view, 7);
        this.buttonBack = buttonBack;
        this.buttonEqualizer = buttonEqualizer;
        this.buttonFloatingVideo = buttonFloatingVideo;
        this.buttonScreenshot = buttonScreenshot;
        this.buttonSubtitles = buttonSubtitles;
        this.iconVolume = iconVolume;
        this.videoLayout = videoLayout;
        this.screenshotMask = screenshotMask;
        this.rootLayout = rootLayout;
        this.videoContentTop = rootLayout;
        this.playerView = playerView;
    }

    public abstract void setPlayer(PlayerViewModel player);
}
