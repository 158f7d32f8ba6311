/*
 * Serves two roles. As a listener event, it calls onPlayerEvent on each listener. As a scheduler
 * task, it treats owner as a VideoViewModel and failures as a map from key to Integer count,
 * recording each entry in metrics with reason INVALID_PAYLOD.
 */
package app.callbacks;

import java.util.Map;
import java.util.Set;

import analytics.PlayerEventListener;
import metrics.DroppedEvent;
import synchronization.TaskScheduler;
import util.ListenerSet;

public final class PayloadReporter implements TaskScheduler.TaskListener, ListenerSet.Event {
    public final Object owner;

    public final Object failures;

    public PayloadReporter(Object obj, Object map) {
        this.owner = obj;
        this.failures = map;
    }

    @Override
    public final void invoke(Object listener) {
        ((PlayerEventListener) listener).onPlayerEvent();
    }

    @Override // TaskScheduler.TaskListener
    public final Object execute() {
        VideoViewModel model = (VideoViewModel) this.owner;
        Map map = (Map) this.failures;
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            // The Integer is widened to long, so {"a": 3} records count 3 under key "a"; a null
            // value would throw here.
            long count = ((Integer) entry.getValue()).intValue();
            DroppedEvent.Reason reason = DroppedEvent.Reason.INVALID_PAYLOD;
            String key = (String) entry.getKey();
            model.metrics.record(count, reason, key);
        }
        return null;
    }
}
