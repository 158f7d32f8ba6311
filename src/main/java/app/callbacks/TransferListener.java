/*
 * Receives task state changes and retry notices; ExtractorsCallback reports retries with attempts
 * set to 1.
 */
package app.callbacks;

import tasks.TaskConfig;

public interface TransferListener {
    void onTaskStateChanged(TaskConfig taskConfig, int state, boolean markAsFailure);

    void onTaskRetry(TaskConfig taskConfig, int attempts);
}
