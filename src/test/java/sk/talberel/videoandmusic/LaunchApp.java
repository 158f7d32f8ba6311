package sk.talberel.videoandmusic;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import sk.talberel.videoandmusic.ui.activities.SplashActivity;

/**
 * The app's start outside the tests (see RunApp): launches the splash screen, follows the app to
 * the screen it settles on, prints each screen's texts and writes a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    public void run() throws Exception {
        // Media to put on the device comes from the app.media system property.
        AppDriver.putMedia(System.getProperty("app.media"));
        AppDriver driver = new AppDriver();
        Activity screen = driver.start(SplashActivity.class);
        for (Activity each : driver.screens) {
            System.out.println("Screen " + each.getClass().getSimpleName() + ": "
                    + AppDriver.texts(each.getWindow().getDecorView()));
        }
        // The path is relative to the working directory.
        File png = new File("target/run-app.png");
        AppDriver.screenshot(screen, png);
        System.out.println("Screenshot: " + png.getPath());
    }
}
