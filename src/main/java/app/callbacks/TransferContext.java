/*
 * Immutable bundle of executor, task store, transfer listener and scheduler; TaskRunner kind 0
 * reads the scheduler, and ExtractorsCallback's retry task reads the store and listener.
 */
package app.callbacks;

import java.util.concurrent.Executor;

import persistence.TaskStore;
import synchronization.TaskScheduler;

public final class TransferContext {
    public final Executor executor;

    public final TaskStore store;

    public final TransferListener listener;

    public final TaskScheduler scheduler;

    public TransferContext(Executor executor, TaskStore store, TransferListener listener, TaskScheduler scheduler) {
        this.executor = executor;
        this.store = store;
        this.listener = listener;
        this.scheduler = scheduler;
    }

}
