package sk.talberel.videoandmusic.utils;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.util.MimeTypes;

import java.util.Collections;

import app.callbacks2.ControlsVisibilityListener;
import app.callbacks2.GestureTouchListener;
import app.callbacks2.ReturnToVideoListener;
import app.databinding.FloatingVideoBinding;
import app.dialogs.DispatchingClickListener;
import app.models.TransferState;

/**
 * The floating video window: a small player drawn over other apps (it needs the
 * SYSTEM_ALERT_WINDOW permission, "display over other apps"). VideoActivity starts it with the
 * item that plays: `id` (the video row, 0 for none), `name`, `path` (the uri that plays),
 * `subtitles` (the subtitle file's uri, if any), `playlist_id`, `transfer_history` and
 * `playback_position`. The window can be dragged; a tap shows its controls, whose buttons go back
 * to the player screen (ReturnToVideoListener) or close the window (DispatchingClickListener).
 */
public final class FloatingVideoService extends Service {
    public FloatingVideoBinding binding;
    public ExoPlayer player;
    /** The item that plays in the window. */
    public Item currentItem;
    /** Set while the window is dragged, so that the finger's lift does not toggle the controls. */
    public boolean dragged;

    private WindowManager windowManager;
    private WindowManager.LayoutParams params;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without a uri there is nothing to play, and no window is opened.
        if (intent == null || intent.getStringExtra("path") == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // A later start reuses the open window and player; only the item and the return button
        // change.
        if (binding == null) {
            openWindow();
        }
        currentItem = new Item(intent.getLongExtra("id", 0L), intent.getStringExtra("name"), intent.getStringExtra("path"));
        TransferState floatingVideo = new TransferState(intent.getLongExtra("playlist_id", 0L),
                intent.getBooleanExtra("transfer_history", false));
        // Built anew each start, so going back opens the current playlist and history state.
        binding.buttonReturn.setOnClickListener(new ReturnToVideoListener(this, floatingVideo));

        // The path arrives as a uri string, so it is parsed rather than read as a file.
        MediaItem.Builder item = new MediaItem.Builder().setUri(Uri.parse(currentItem.getPath()));
        String subtitles = intent.getStringExtra("subtitles");
        if (subtitles != null) {
            item.setSubtitleConfigurations(Collections.singletonList(
                    new MediaItem.SubtitleConfiguration.Builder(Uri.parse(subtitles))
                            .setMimeType(MimeTypes.APPLICATION_SUBRIP)
                            .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                            .build()));
        }
        player.setMediaItem(item.build(), intent.getLongExtra("playback_position", 0L));
        player.prepare();
        player.setPlayWhenReady(true);
        // If the process is killed, the service is not restarted with a null intent.
        return START_NOT_STICKY;
    }

    private void openWindow() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        binding = FloatingVideoBinding.inflate(LayoutInflater.from(this));
        // From Android 8 an overlay must use TYPE_APPLICATION_OVERLAY; earlier versions take
        // TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // Top and start gravity make x and y count from the top-left corner; the window opens 100
        // px down.
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = 0;
        params.y = 100;
        // Needs the overlay permission; VideoActivity starts this service only once
        // canDrawOverlays is true.
        windowManager.addView(binding.root, params);

        player = new ExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);
        binding.playerView.setControllerVisibilityListener(new ControlsVisibilityListener(this));
        GestureDetectorCompat gestureDetector = new GestureDetectorCompat(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                // Taking the touch from its start keeps the player view's own tap handling out:
                // GestureTouchListener decides on the lift.
                return true;
            }

            @Override
            public boolean onScroll(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                dragged = true;
                // distanceX is the previous x minus the current one, so subtracting moves the
                // window with the finger. Example: 12 px right gives -12, and x grows by 12.
                params.x -= Math.round(distanceX);
                params.y -= Math.round(distanceY);
                windowManager.updateViewLayout(binding.root, params);
                return true;
            }
        });
        binding.playerView.setOnTouchListener(new GestureTouchListener(gestureDetector, this, binding.playerView));
        binding.buttonClose.setOnClickListener(new DispatchingClickListener(this, 1));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // binding stays null when the service stopped before a window was opened.
        if (binding != null) {
            binding.playerView.setPlayer(null);
            windowManager.removeView(binding.root);
            binding = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /** The item that plays: its video row id (0 for none), its name and its uri. */
    public static final class Item {
        public final long id;
        public final String name;
        private final String path;

        public Item(long id, String name, String path) {
            this.id = id;
            this.name = name;
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }
}
