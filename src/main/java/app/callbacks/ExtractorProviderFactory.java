/*
 * Builds a new VideoViewModel on every get call by pulling one value from each of nine providers.
 * Seven providers come from the caller; the two clocks are fixed singletons chosen in the
 * constructor. get must be called after construction, since it reads all nine fields.
 */
package app.callbacks;

import android.content.Context;

import java.util.concurrent.Executor;

import backends.BackendConfig;
import factory.ComponentFactory;
import inject.Provider;
import persistence.MetricsStore;
import persistence.TaskStore;
import synchronization.TaskScheduler;
import time.Clock;
import time.UptimeClockFactory;
import time.WallClockFactory;
import transfer.TransferListenerFactory;

public final class ExtractorProviderFactory implements ComponentFactory {
    public final Provider<Context> contextProvider;

    public final Provider<BackendConfig> configProvider;

    public final Provider<TaskStore> storeProvider;

    /**
     * Filled from the TransferListenerFactory argument, which serves as the provider of
     * TransferListener.
     */
    public final Provider<TransferListener> listenerProvider;

    public final Provider<Executor> executorProvider;

    public final Provider<TaskScheduler> schedulerProvider;

    public final Provider<Clock> clockProvider;

    public final Provider<Clock> uptimeClockProvider;

    public final Provider<MetricsStore> analyticsProvider;

    /**
     * Both clock providers are fixed inside this constructor rather than passed in: the wall clock
     * goes to clockProvider and the uptime clock to uptimeClockProvider.
     */
    public ExtractorProviderFactory(Provider<Context> contextProvider, Provider<BackendConfig> configProvider, Provider<TaskStore> storeProvider, TransferListenerFactory listenerProvider, Provider<Executor> executorProvider, Provider<TaskScheduler> schedulerProvider, Provider<MetricsStore> analyticsProvider) {
        WallClockFactory wallClock = WallClockFactory.InstanceHolder.INSTANCE;
        UptimeClockFactory uptimeClock = UptimeClockFactory.InstanceHolder.INSTANCE;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.listenerProvider = listenerProvider;
        this.executorProvider = executorProvider;
        this.schedulerProvider = schedulerProvider;
        this.clockProvider = wallClock;
        this.uptimeClockProvider = uptimeClock;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public final Object get() {
        // Each provider's get runs on every call, so whether models share dependencies depends on
        // those providers. Both clocks are Clock, so swapping clockProvider and
        // uptimeClockProvider here would still compile but hand the model the wrong clock in each
        // slot.
        return new VideoViewModel(this.contextProvider.get(), this.configProvider.get(), this.storeProvider.get(), this.listenerProvider.get(), this.executorProvider.get(), this.schedulerProvider.get(), this.clockProvider.get(), this.uptimeClockProvider.get(), this.analyticsProvider.get());
    }
}
