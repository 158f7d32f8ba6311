package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import videos.update.PlayerViewModel;

/**
 * Base holder for the player screen: six icon buttons, a controls bar, a divider and the player
 * view, bound to PlayerViewModel.
 */
public abstract class PlayerBinding extends ViewDataBinding {

    public static final int defaultFlag = 0;
    public final AppCompatImageView iconButton1;
    public final AppCompatImageView iconButton2;
    public final AppCompatImageView iconButton3;
    public final AppCompatImageView iconButton4;
    public final AppCompatImageView iconButton5;
    public final AppCompatImageView iconButton6;
    public final ConstraintLayout controlsLayout;
    public final View divider;
    public final ConstraintLayout rootLayout;
    /** The top overlay (video_content_top), the same view as rootLayout. */
    public final ConstraintLayout videoContentTop;
    public final PlayerView playerView;
    public PlayerViewModel player;

    public PlayerBinding(Object component, View view, AppCompatImageView iconButton1, AppCompatImageView iconButton2, AppCompatImageView iconButton3, AppCompatImageView iconButton4, AppCompatImageView iconButton5, AppCompatImageView iconButton6, ConstraintLayout controlsLayout, View divider, ConstraintLayout rootLayout, PlayerView playerView) {
        // Reserves 7 local observable field slots. Subclasses register the PlayerViewModel's
        // fields in those slots, so the count must cover every field they observe.
        super(component, view, 7);
        this.iconButton1 = iconButton1;
        this.iconButton2 = iconButton2;
        this.iconButton3 = iconButton3;
        this.iconButton4 = iconButton4;
        this.iconButton5 = iconButton5;
        this.iconButton6 = iconButton6;
        this.controlsLayout = controlsLayout;
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.videoContentTop = rootLayout;
        this.playerView = playerView;
    }

    public abstract void setPlayer(PlayerViewModel player);
}
