/*
 * Exercises the video player screen under Robolectric: opening a video from the main list; the
 * play, pause, rewind, next and lock controls; the equalizer dialog; a playlist queue; an HTTP
 * stream entered through the drawer; and the floating window service. setUp writes preferences
 * that make the main list show storage files without folders, and grants the storage permissions.
 * Each test then writes playable WAV data under a video name with putVideo, waits for its row with
 * mainWith and opens it with openFromList. waitForState blocks until the ExoPlayer reaches a state
 * and turns a player error into a test failure, so the timing checks that follow run on a prepared
 * player.
 */
package sk.talberel.videoandmusic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import sk.talberel.videoandmusic.ui.activities.FlavorMainActivity;
import sk.talberel.videoandmusic.ui.activities.VideoActivity;
import sk.talberel.videoandmusic.utils.FloatingVideoService;

/** The player screen (issue 6): opened from the list, its controls, the network stream, the floating window. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * setUp assigns a new driver before each test.
     */
    AppDriver driver;

    @Before
    public void setUp() {
        driver = new AppDriver();
        // The main screen lists the files found on the storage too (Robolectric has no MediaStore):
        // the filter dialog's "only media" switch turned off.
        prefs(driver, e -> e.putBoolean("privacy_accepted", true)
                .putString("display_options", "{\"onlyMedia\":false,\"displayFolders\":false}"));
        // Both the newer video permission and the older read and write storage pair are granted.
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * A playable file under a video's name: seconds of A-law audio at 8 kHz in a WAV container
     * (ExoPlayer finds its format by the content). Robolectric has no decoders, so no renderer
     * takes the track and the player runs on its own clock, as a video without decoders would.
     */
    static byte[] wav(int seconds) {
        // At 8000 one-byte mono samples a second, 180 seconds gives 1,440,000 data bytes, which is
        // why the tests expect a 180000 ms duration.
        int data = 8000 * seconds;
        // 44 bytes of RIFF, fmt and data headers come before the samples; WAV fields are
        // little-endian.
        ByteBuffer b = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts everything after its own 8 bytes, 36 + data, e.g. 1,440,036 for 180
        // seconds.
        b.put("RIFF".getBytes()).putInt(36 + data).put("WAVE".getBytes());
        // 16-byte fmt chunk: format tag 6, one channel, 8000 Hz, byte rate 8000 (rate × channels ×
        // 1 byte), block align 1 and 8 bits a sample; the byte rate fixes how the data length maps
        // to time.
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 6).putShort((short) 1).putInt(8000)
                .putInt(8000).putShort((short) 1).putShort((short) 8);
        // The sample bytes after this header stay zero as allocated.
        b.put("data".getBytes()).putInt(data);
        return b.array();
    }

    /** Writes the app's preferences, also through the app's settings object (a static of the first test's app). */
    static void prefs(AppDriver driver, java.util.function.Consumer<android.content.SharedPreferences.Editor> edit) {
        // The same Consumer runs on two editors, the app's named preferences file and
        // AppPrefs.prefs, so it must only put values; each editor is committed before the method
        // returns.
        android.content.SharedPreferences.Editor editor = driver.app
                .getSharedPreferences("sk.talberel.videoandmusic", Context.MODE_PRIVATE).edit();
        edit.accept(editor);
        editor.commit();
        editor = app.callbacks2.AppPrefs.prefs.edit();
        edit.accept(editor);
        editor.commit();
    }

    static File putVideo(String folder, String name, int seconds) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav(seconds));
        }
        return file;
    }

    /** The shown row of the list whose texts include the text. */
    static View row(RecyclerView list, String text) {
        // Only the rows on screen are searched, and null is returned when none of them contains
        // the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (AppDriver.texts(child).contains(text)) return child;
        }
        return null;
    }

    /** Starts the main screen and waits for the video row. */
    Activity mainWith(String name) {
        Activity main = driver.start(FlavorMainActivity.class);
        RecyclerView videos = main.findViewById(R.id.recycler_view_videos);
        // waitUntil's result is asserted, so a row that never appears fails with a message naming
        // the file.
        assertTrue("the list shows " + name, AppDriver.waitUntil(() -> row(videos, name) != null));
        return main;
    }

    /** Taps the video in the main screen's list and follows to the player. */
    VideoActivity openFromList(Activity main, String name) {
        RecyclerView videos = main.findViewById(R.id.recycler_view_videos);
        row(videos, name).performClick();
        // follow moves to the activity the click started, and that activity must be the player.
        Activity top = driver.follow();
        assertTrue("the player opens, not " + top, top instanceof VideoActivity);
        return (VideoActivity) top;
    }

    static void waitForState(ExoPlayer player, int state) {
        // The first wait also stops on a player error, which is thrown at once as the failure's
        // cause; otherwise the second wait asserts the state, with the last state in the message.
        AppDriver.waitUntil(() -> player.getPlaybackState() == state || player.getPlayerError() != null);
        if (player.getPlayerError() != null) throw new AssertionError(player.getPlayerError());
        assertTrue("player state " + state + ", was " + player.getPlaybackState() + " " + player.getPlayerError(),
                AppDriver.waitUntil(() -> player.getPlaybackState() == state));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void tapOnVideoPlaysItAndBackReturnsToList() throws Exception {
        File file = putVideo("Movies", "clip.mp4", 180);
        Activity main = mainWith("clip.mp4");
        VideoActivity player = openFromList(main, "clip.mp4");

        ExoPlayer exo = player.player;
        assertNotNull(exo);
        // The player's item must carry the file uri as Uri.fromFile builds it.
        assertEquals(Uri.fromFile(file), exo.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(exo.getPlayWhenReady());
        waitForState(exo, Player.STATE_READY);
        // 180 seconds of samples must read back as 180000 ms, within 50 ms.
        assertEquals(180000, exo.getDuration(), 50);
        long start = exo.getCurrentPosition();
        AppDriver.idle(1500);
        // With no renderer on the track the player runs on its own clock, so 1500 ms of idling
        // must move the position more than 500 ms.
        assertTrue("position advances from " + start + " to " + exo.getCurrentPosition(),
                exo.getCurrentPosition() > start + 500);
        // The top bar names the video (it hides with the controls after a few seconds of play).
        assertEquals("clip.mp4", player.binding.trackText.getText().toString());
        // Without subtitles, no subtitles button.
        assertEquals(View.GONE, player.binding.subtitlesButton.getVisibility());
        // Showing the controller puts the top bar's title among the window's texts.
        player.binding.playerView.showController();
        AppDriver.idle(100);
        assertTrue(AppDriver.texts(player.getWindow().getDecorView()).contains("clip.mp4"));
        AppDriver.screenshot(player, new File("/work/build-p3/screens/player.png"));

        player.findViewById(R.id.button_back).performClick();
        // The back button finishes the player, and the main screen becomes the top activity again.
        AppDriver.idle(300);
        assertTrue(player.isFinishing());
        assertEquals(main, driver.top());
    }

    @Test
    public void controlsPauseResumeSeekBackAndLock() throws Exception {
        putVideo("Movies", "clip.mp4", 180);
        VideoActivity player = openFromList(mainWith("clip.mp4"), "clip.mp4");
        ExoPlayer exo = player.player;
        waitForState(exo, Player.STATE_READY);

        player.findViewById(R.id.exo_pause).performClick();
        assertFalse(exo.getPlayWhenReady());
        long paused = exo.getCurrentPosition();
        AppDriver.idle(800);
        // While paused, the position must not move by more than 50 ms over 800 ms of idling.
        assertEquals(paused, exo.getCurrentPosition(), 50);
        player.findViewById(R.id.exo_play).performClick();
        assertTrue(exo.getPlayWhenReady());

        // Rewind is expected to step back 5000 ms from wherever playback is when it is clicked,
        // e.g. 12150 to 7150, within 100 ms.
        exo.seekTo(12000);
        AppDriver.idle(200);
        long before = exo.getCurrentPosition();
        assertTrue(before >= 12000);
        player.findViewById(R.id.button_rewind).performClick();
        assertEquals(before - 5000, exo.getCurrentPosition(), 100);

        // Next on a queue of one: nothing follows, playback goes on.
        player.findViewById(R.id.exo_pause).performClick();
        // Pausing first shows that next sets playWhenReady back to true while the index stays at
        // 0.
        player.findViewById(R.id.button_next).performClick();
        assertTrue(exo.getPlayWhenReady());
        assertEquals(0, exo.getCurrentMediaItemIndex());

        View lock = player.findViewById(R.id.button_lock);
        // Locking turns the controller off and hides back, but the lock button stays visible so a
        // second click can unlock and restore both.
        lock.performClick();
        assertTrue(player.locked);
        assertFalse(player.binding.playerView.getUseController());
        assertEquals(View.INVISIBLE, player.findViewById(R.id.button_back).getVisibility());
        assertEquals(View.VISIBLE, lock.getVisibility());
        lock.performClick();
        assertFalse(player.locked);
        assertTrue(player.binding.playerView.getUseController());
        assertEquals(View.VISIBLE, player.findViewById(R.id.button_back).getVisibility());
    }

    @Test
    @org.robolectric.annotation.Config(shadows = DeviceEqualizer.class)
    public void equalizerButtonWorksOnThePlayersSound() throws Exception {
        putVideo("Movies", "clip.mp4", 180);
        VideoActivity player = openFromList(mainWith("clip.mp4"), "clip.mp4");
        waitForState(player.player, Player.STATE_READY);
        player.findViewById(R.id.button_equalizer).performClick();
        AppDriver.idle(300);
        app.dialogs.EqualizerDialog dialog = EqualizerTest.shown(player);
        assertNotNull(dialog);
        // The player's own equalizer (made on the player's audio session).
        assertSame(player.getPlayerViewModel().equalizerHolder.equalizer, dialog.equalizer);
        // The switch turns the equalizer on, and the Jazz chip must set the band levels to
        // DeviceEqualizer.PRESET_LEVELS[2] while playback goes on.
        dialog.binding.equalizerSwitch.performClick();
        EqualizerTest.chip(dialog, "Jazz").performClick();
        assertTrue(dialog.equalizer.getEnabled());
        assertArrayEquals(DeviceEqualizer.PRESET_LEVELS[2], EqualizerTest.equalizerLevels(dialog));
        assertTrue(player.player.getPlayWhenReady());
    }

    @Test
    public void nextGoesToTheFollowingItemOfAPlaylistQueue() throws Exception {
        putVideo("Movies", "a.mp4", 180);
        putVideo("Movies", "b.mp4", 180);
        // The list must show b.mp4 before the SQL runs, because the playlist rows pick video ids
        // by name from the video table.
        Activity main = mainWith("b.mp4");
        // The playlists screen (out of this build) starts the player with the playlist's id.
        androidx.sqlite.db.SupportSQLiteDatabase db = sk.talberel.videoandmusic.db.VideoDatabase
                .getDatabase(main).getOpenHelper().getWritableDatabase();
        // Playlist 7 gets a then b; an INSERT ... SELECT adds nothing for a name with no video
        // row, which the check for 2 items below would catch.
        db.execSQL("INSERT INTO video_playlist (id, name) VALUES (7, 'mine')");
        db.execSQL("INSERT INTO video_playlist_video (video_playlist_id, video_id) SELECT 7, id FROM video WHERE name = 'a.mp4'");
        db.execSQL("INSERT INTO video_playlist_video (video_playlist_id, video_id) SELECT 7, id FROM video WHERE name = 'b.mp4'");
        // The player gets only the playlist id, as a long extra.
        main.startActivity(new Intent(main, VideoActivity.class).putExtra("playlist_id", 7L));
        VideoActivity player = (VideoActivity) driver.follow();
        ExoPlayer exo = player.player;
        assertTrue(AppDriver.waitUntil(() -> exo.getMediaItemCount() == 2));
        // The queue starts at a.mp4, the first video inserted into the playlist.
        assertTrue(exo.getCurrentMediaItem().localConfiguration.uri.toString(),
                exo.getCurrentMediaItem().localConfiguration.uri.getPath().endsWith("/a.mp4"));
        player.findViewById(R.id.button_next).performClick();
        AppDriver.idle(300);
        // Next moves to index 1, and the title bar switches to b.mp4.
        assertEquals(1, exo.getCurrentMediaItemIndex());
        assertTrue(exo.getCurrentMediaItem().localConfiguration.uri.getPath().endsWith("/b.mp4"));
        assertEquals("b.mp4", player.binding.trackText.getText().toString());
    }

    @Test
    public void networkStreamFromTheDrawerOpensInThePlayer() throws Exception {
        byte[] body = wav(180);
        // Port 0 on the loopback address lets the system pick a free port, which is then read back
        // for the url.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/stream.wav", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "audio/wav");
            // The body length is sent as the content length, so the player knows the whole
            // stream's size.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/stream.wav";
            Activity main = driver.start(FlavorMainActivity.class);
            RecyclerView drawer = main.findViewById(R.id.drawer_recycler_view);
            // The drawer row is found by its shown text, taken from the app's string resource.
            row(drawer, main.getString(R.string.drawer_network_stream)).performClick();
            AppDriver.idle(300);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            EditText address = dialog.findViewById(R.id.edit_text);
            address.setText(url);
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Activity top = driver.follow();
            assertTrue(top instanceof VideoActivity);
            ExoPlayer exo = ((VideoActivity) top).player;
            assertEquals(Uri.parse(url), exo.getCurrentMediaItem().localConfiguration.uri);
            waitForState(exo, Player.STATE_READY);
            assertEquals(180000, exo.getDuration(), 50);
        } finally {
            // The server is stopped in finally, so a failed assertion still releases the port.
            server.stop(0);
        }
    }

    @Test
    public void floatingWindowOpensReturnsToThePlayerAndCloses() throws Exception {
        File file = putVideo("Movies", "clip.mp4", 180);
        VideoActivity player = openFromList(mainWith("clip.mp4"), "clip.mp4");
        waitForState(player.player, Player.STATE_READY);
        // Overlay drawing is allowed before the click, so the player goes straight to the floating
        // window.
        ShadowSettings.setCanDrawOverlays(true);

        player.findViewById(R.id.button_floating_video).performClick();
        AppDriver.idle(500);
        assertTrue(player.isFinishing());
        Intent started = shadowOf(driver.app).getNextStartedService();
        assertNotNull(started);
        assertEquals(FloatingVideoService.class.getName(), started.getComponent().getClassName());
        ServiceController<FloatingVideoService> controller =
                Robolectric.buildService(FloatingVideoService.class, started).create().startCommand(0, 1);
        FloatingVideoService window = controller.get();
        assertNotNull(window.binding);
        // The window's root view is attached, so the floating window was really added.
        assertTrue(window.binding.getRoot().isAttachedToWindow());
        assertEquals(Uri.fromFile(file), window.player.getCurrentMediaItem().localConfiguration.uri);
        waitForState(window.player, Player.STATE_READY);
        assertTrue(window.player.getPlayWhenReady());

        // Back to the full player, at the window's position.
        window.player.seekTo(6000);
        AppDriver.idle(200);
        // Return stops the service itself, and destroying it must clear its binding.
        window.binding.buttonReturn.performClick();
        assertTrue(shadowOf(window).isStoppedBySelf());
        controller.destroy();
        assertNull(window.binding);
        Activity top = driver.follow();
        assertTrue(top instanceof VideoActivity);
        ExoPlayer back = ((VideoActivity) top).player;
        assertEquals(Uri.fromFile(file), back.getCurrentMediaItem().localConfiguration.uri);
        // The full player must resume at or after the 6000 ms the window had reached, and keep
        // playing.
        assertTrue("back at " + back.getCurrentPosition(), back.getCurrentPosition() >= 6000);
        assertTrue(back.getPlayWhenReady());

        // Open it again and close it with its close button.
        top.findViewById(R.id.button_floating_video).performClick();
        // The second start is driven by hand the same way, with start id 2.
        AppDriver.idle(500);
        ServiceController<FloatingVideoService> again = Robolectric.buildService(FloatingVideoService.class,
                shadowOf(driver.app).getNextStartedService()).create().startCommand(0, 2);
        View root = again.get().binding.getRoot();
        again.get().binding.buttonClose.performClick();
        assertTrue(shadowOf(again.get()).isStoppedBySelf());
        again.destroy();
        // After close and destroy, the window's view is detached and the service holds no player.
        assertFalse(root.isAttachedToWindow());
        assertNull(again.get().player);
    }

    @Test
    public void floatingWindowAsksForTheOverlayPermissionFirst() throws Exception {
        putVideo("Movies", "clip.mp4", 180);
        VideoActivity player = openFromList(mainWith("clip.mp4"), "clip.mp4");
        // With overlays refused, the click must keep the player open, pause it and start no
        // service.
        ShadowSettings.setCanDrawOverlays(false);
        player.findViewById(R.id.button_floating_video).performClick();
        AppDriver.idle(500);
        assertFalse(player.isFinishing());
        assertFalse(player.player.getPlayWhenReady());
        assertNull(shadowOf(driver.app).getNextStartedService());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Declining the permission dialog must set playWhenReady back to true.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.idle(100);
        assertTrue(player.player.getPlayWhenReady());
    }
}
