package sk.talberel.videoandmusic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app on Robolectric as a user would: starts a screen, follows the screens the app
 * itself opens, and reads what each one shows.
 */
public final class AppDriver {
    public final Application app = RuntimeEnvironment.getApplication();
    public final List<Activity> screens = new ArrayList<>();

    /** Lets the main looper and the app's background work run for about the given time. */
    public static void idle(long millis) {
        // do-while: even idle(0) runs one step.
        long end = System.currentTimeMillis() + millis;
        do {
            // Moves the looper's clock by 50 ms each step while only about 10 ms of real time
            // pass, so idle(400) advances the looper by roughly 2 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // Real time for background threads; idleFor only moves the simulated clock.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    /** Idles until the condition holds, for at most ten seconds. */
    public static boolean waitUntil(BooleanSupplier condition) {
        // 500 rounds of about 20 ms give the ten seconds; the condition is checked once more after
        // the loop, so the result reflects the final state.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle(20);
        }
        return condition.getAsBoolean();
    }

    /** Starts the screen and follows the app to the screen it settles on. */
    public Activity start(Class<? extends Activity> screen) {
        Intent intent = new Intent(app, screen);
        // setup() takes the screen through resume and makes it visible.
        screens.add(Robolectric.buildActivity(screen, intent).setup().get());
        return follow();
    }

    /** Opens each screen that the app has started since the last call; returns the top one. */
    @SuppressWarnings("unchecked")
    public Activity follow() {
        // At most 20 screens are opened per call, so a screen that keeps starting others cannot
        // loop forever; each round first idles so the next launch is queued.
        for (int round = 0; round < 20; round++) {
            idle(400);
            // The intent is taken off the queue, so a later call never opens the same screen
            // again.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // Intents without a component are skipped, and the loop goes on with the next one.
            if (next.getComponent() == null) {
                continue;
            }
            try {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                screens.add(Robolectric.buildActivity(cls, next).setup().get());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return top();
    }

    /** The newest screen that is not finishing. */
    public Activity top() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (!screens.get(i).isFinishing()) {
                return screens.get(i);
            }
        }
        // If every screen is finishing, the newest is returned anyway; with no screens at all this
        // throws.
        return screens.get(screens.size() - 1);
    }

    /** The texts of the shown text views, top to bottom. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view hides its whole subtree, even children marked VISIBLE; views with empty
        // text are skipped, and the order is depth-first by child index.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Draws the screen into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The window may not be laid out yet and then reports 0, so 720×1280 is used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The file must have a parent directory; a bare file name has none.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Copies a folder's files onto the device's shared storage, keeping their sub-folders. */
    public static void putMedia(String folder) throws IOException {
        if (folder == null || folder.isEmpty()) return;
        Path source = new File(folder).toPath();
        Path storage = Environment.getExternalStorageDirectory().toPath();
        try (Stream<Path> files = Files.walk(source)) {
            // A for loop rather than forEach, so the IOException from createDirectories or copy
            // can propagate.
            for (Path file : (Iterable<Path>) files::iterator) {
                if (!Files.isRegularFile(file)) continue;
                // Sub-folders are kept: "media/Movies/a.mp4" lands at "<storage>/Movies/a.mp4".
                Path target = storage.resolve(source.relativize(file).toString());
                Files.createDirectories(target.getParent());
                // Overwrites, so a second run with the same folder does not fail on files already
                // there.
                Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
