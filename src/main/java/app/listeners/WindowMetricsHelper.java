package app.listeners;

import android.view.WindowManager;

// Calls WindowManager.getCurrentWindowMetrics() (API 30) and discards the result.
public final class WindowMetricsHelper {
    public static void readWindowMetrics(WindowManager windowManager) {
        windowManager.getCurrentWindowMetrics();
    }
}
