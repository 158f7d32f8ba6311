/*
 * Scheduler task that stores the job's next call time as the owner's clock time plus delayMillis,
 * for example clock 1000 and delay 500 store 1500, and returns null.
 */
package app.callbacks;

import synchronization.TaskScheduler;
import tasks.TaskConfig;

public final class DelayedEnqueue implements TaskScheduler.TaskListener {
    public final VideoViewModel owner;

    public final TaskConfig job;

    public final long delayMillis;

    public DelayedEnqueue(VideoViewModel model, TaskConfig taskConfig, long delayMillis) {
        this.owner = model;
        this.job = taskConfig;
        this.delayMillis = delayMillis;
    }

    @Override // TaskScheduler.TaskListener
    public final Object execute() {
        VideoViewModel model = this.owner;
        long nextCallTime = model.clock.getTime() + delayMillis;
        model.store.setNextCallTime(nextCallTime, this.job);
        return null;
    }
}
