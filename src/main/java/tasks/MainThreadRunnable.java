package tasks;

import app.dialogs.SubtitlesDownloadDialog;

/**
 * A task posted to the main thread; kind picks what it does. Kind 1: lets go of the subtitle
 * results sheet's list adapter (SubtitlesDownloadDialog.preventMemoryLeak), so the adapter and the view
 * model it holds are not kept by the list after the sheet's views are gone.
 */
public final class MainThreadRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MainThreadRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            SubtitlesDownloadDialog dialog = (SubtitlesDownloadDialog) target;
            // Posted, so it may run after the sheet's views are gone; binding is then null and
            // there is nothing to release.
            if (dialog.binding != null) {
                dialog.binding.recyclerView.setAdapter(null);
            }
        }
    }
}
