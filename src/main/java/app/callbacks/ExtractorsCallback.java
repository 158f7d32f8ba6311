/*
 * One class serving six callback interfaces, where each method casts owner to a different type, so
 * an instance works only through the interface matching the object it was built with. Its paths
 * cover subtitle extractor creation for a Format, deriving a source from display options, sending
 * metadata to player listeners, attaching breadcrumb and event logging once the analytics
 * connector arrives, retrying every stored transfer task, and forwarding observed values to a
 * Function1. TaskRunner kind 0 schedules the retry path with a TransferContext as owner.
 */
package app.callbacks;

import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import analytics.OptionsFilter;
import arch.Function;
import breadcrumbs.BlockingEventLogger;
import breadcrumbs.BreadcrumbReceiver;
import connector.AnalyticsConnector;
import connector.ListenerHandle;
import crash.AnalyticsListener;
import crash.AnalyticsProxy;
import deferred.ComponentProvider;
import deferred.Deferred;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import functions.Function1;
import handlers.BreadcrumbHandler;
import internal.Intrinsics;
import logging.OriginEventLogger;
import player.Format;
import player.MediaMetadata;
import player.Player;
import sk.talberel.videoandmusic.models.DisplayOptions;
import sk.talberel.videoandmusic.ui.activities.VideoPlaylistListActivity;
import source.DefaultMediaSourceFactory;
import subtitle.SubtitleDecoderFactory;
import subtitle.SubtitleExtractor;
import synchronization.TaskScheduler;
import tasks.TaskConfig;
import util.ListenerSet;
import videos.update.FilterViewModel;

public final class ExtractorsCallback implements TaskScheduler.TaskListener, ExtractorsFactory, Deferred.DeferredHandler, Observer, ListenerSet.Event, Function {
    public final Object owner;

    public ExtractorsCallback(Object obj) {
        this.owner = obj;
    }

    /**
     * Always returns a one-element array: a decoding SubtitleExtractor when the default decoder
     * factory supports the format, otherwise an extractor for unknown subtitles built from the
     * same format.
     */
    public Extractor[] createExtractors() {
        Format format = (Format) this.owner;
        Extractor[] extractors = new Extractor[1];
        SubtitleDecoderFactory decoderFactory = SubtitleDecoderFactory.DEFAULT;
        if (decoderFactory.supportsFormat(format)) {
            extractors[0] = new SubtitleExtractor(decoderFactory.createDecoder(format), format);
        } else {
            extractors[0] = new DefaultMediaSourceFactory.UnknownSubtitlesExtractor(format);
        }
        return extractors;
    }

    @Override
    public Object apply(Object options) {
        FilterViewModel viewModel = (FilterViewModel) this.owner;
        DisplayOptions displayOptions = (DisplayOptions) options;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        return Transformations.b(viewModel.source, new OptionsFilter(viewModel, displayOptions));
    }

    @Override
    public void invoke(Object listener) {
        MediaMetadata metadata = (MediaMetadata) this.owner;
        ((Player.Listener) listener).onMetadataChanged(metadata);
    }

    @Override
    public void handle(ComponentProvider provider) {
        AnalyticsProxy collector = (AnalyticsProxy) this.owner;
        androidx.activity.o_2 logger = androidx.activity.o_2.v;
        logger.h("AnalyticsConnector now available.");
        AnalyticsConnector analyticsConnector = (AnalyticsConnector) provider.get();
        OriginEventLogger originLogger = new OriginEventLogger(analyticsConnector);
        AnalyticsListener listener = new AnalyticsListener();
        ListenerHandle registration = analyticsConnector.registerListener("clx", listener);
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            // Fallback origin; success here only adds a warning, and the wiring below proceeds the
            // same way.
            registration = analyticsConnector.registerListener("crash", listener);
            if (registration != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (registration != null) {
            logger.h("Registered Firebase Analytics listener.");
            BreadcrumbReceiver aggregator = new BreadcrumbReceiver();
            BlockingEventLogger client = new BlockingEventLogger(originLogger, TimeUnit.MILLISECONDS);
            // The handler copy and the four assignments happen under the collector's lock, so
            // other code holding that lock sees either none or all of them.
            synchronized (collector) {
                Iterator itr = collector.breadcrumbHandlers.iterator();
                while (itr.hasNext()) {
                    aggregator.registerHandler((BreadcrumbHandler) itr.next());
                }
                // Listener and collector share the same aggregator and client, so events the
                // listener receives feed what the collector exposes.
                listener.breadcrumbReceiver = aggregator;
                listener.originReceiver = client;
                collector.breadcrumbSource = aggregator;
                collector.eventLogger = client;
            }
        } else {
            logger.n("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    @Override // TaskScheduler.TaskListener
    public Object execute() {
        // owner is a TransferContext; every task in its store is reported as a retry with attempt
        // count 1, and an empty store reports nothing.
        TransferContext transfer = (TransferContext) this.owner;
        for (TaskConfig taskConfig : transfer.store.getAll()) {
            transfer.listener.onTaskRetry(taskConfig, 1);
        }
        return null;
    }

    @Override
    public void onChanged(Object obj) {
        Function1 callback = (Function1) this.owner;
        int defaultId = VideoPlaylistListActivity.defaultId;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }

    @Override // ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        return createExtractors();
    }
}
