package sk.talberel.videoandmusic;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app on Robolectric: `mvn -q test-compile exec:java [-Dexec.args=FOLDER]`, where
 * FOLDER's files are put on the device's storage first.
 */
public final class RunApp {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (args.length > 0) {
            // The folder reaches the app through the app.media system property, set before any
            // test class runs.
            System.setProperty("app.media", args[0]);
        }
        // LaunchApp runs as a JUnit test, so a failed start shows up as failures whose traces are
        // printed.
        Result result = JUnitCore.runClasses(LaunchApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "App run OK" : "App run failed");
        // Robolectric's main thread and Room's executors would keep the JVM alive.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
