/*
 * Tracks playback sessions with one MediaPeriodHolder per distinct content or ad period, keyed in
 * periods by a generated id, and reports their start and end to the listener cast to
 * MetricsListener. For each EventTime, advancePeriod and updateQueuedPeriods find or create
 * holders through getOrCreatePeriod and move playingPeriodId forward. removePeriods drops holders
 * that canRemove judges passed and then resolves the playing period again, and finishAllPeriods
 * empties everything. A holder is reported finished only if it was marked prepared, and reported
 * active at most once, guarded by isNotified. advancePeriod and removePeriods need a non-null
 * listener.
 */
package app.playback;

import player.Timeline;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

import source.MediaSource;
import util.Util;

public final class MediaPeriodQueue {

    /**
     * Static, so every queue draws its period keys from the same generator.
     */
    public static final UniqueIdGenerator idGenerator;
    public static final Random random = new Random();
    public EventListener listener;
    /**
     * Key in periods of the session now playing, or null when none is known, for example after an
     * empty timeline or after the playing holder was removed.
     */
    public String playingPeriodId;
    /**
     * Scratch objects filled by timeline lookups in advancePeriod and advanceWindowIndex; each
     * lookup overwrites what the previous one left.
     */
    public final Timeline.Window window = new Timeline.Window();
    public final Timeline.Period period = new Timeline.Period();
    /**
     * All live holders by periodId; entries are removed only through iterators in finishAllPeriods
     * and removePeriods.
     */
    public final HashMap<String, MediaPeriodHolder> periods = new HashMap();
    public Timeline timeline = Timeline.EMPTY;

    /**
     * Removes every holder and reports onSessionFinished for each prepared one; unlike
     * advancePeriod and removePeriods, it accepts a null listener and then skips the reports.
     */
    public final synchronized void finishAllPeriods(PlayerListener.EventTime eventTime) {
        playingPeriodId = null;
        Iterator<MediaPeriodHolder> iterator = periods.values().iterator();
        while (iterator.hasNext()) {
            MediaPeriodHolder mediaPeriodHolder = iterator.next();
            // Removing through the iterator keeps the iteration valid while the map shrinks.
            iterator.remove();
            if (mediaPeriodHolder.isPrepared) {
                EventListener eventListener = listener;
                if (eventListener != null) {
                    ((MetricsListener) eventListener).onSessionFinished(eventTime, mediaPeriodHolder.periodId);
                }
            }
        }
    }

    /**
     * Scans all holders for one that matches the window index and period id, prefers the lowest
     * window sequence number, and creates and stores a new holder when none matches.
     */
    public final MediaPeriodHolder getOrCreatePeriod(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        MediaPeriodHolder candidateHolder = null;
        long candidateWindowSequenceNumber = Long.MAX_VALUE;
        for (MediaPeriodHolder mediaPeriodHolder : periods.values()) {
            // A holder created without a sequence number takes it from a non-null id for the same
            // window, so later lookups can match it by sequence number.
            if (mediaPeriodHolder.windowSequenceNumber == -1
                    && windowIndex == mediaPeriodHolder.windowIndex
                    && mediaPeriodId != null) {
                mediaPeriodHolder.windowSequenceNumber = mediaPeriodId.windowSequenceNumber;
            }
            MediaSource.MediaPeriodId holderPeriodId = mediaPeriodHolder.mediaPeriodId;
            boolean belongsToPeriod;
            // Matching rules: a null id matches by window index only; a content holder matches a
            // non-ad id with the same sequence number; an ad holder needs the same sequence
            // number, ad group and ad index.
            if (mediaPeriodId == null) {
                belongsToPeriod = windowIndex == mediaPeriodHolder.windowIndex;
            } else if (holderPeriodId == null) {
                belongsToPeriod = !mediaPeriodId.isAd()
                        && mediaPeriodId.windowSequenceNumber == mediaPeriodHolder.windowSequenceNumber;
            } else {
                belongsToPeriod = mediaPeriodId.windowSequenceNumber == holderPeriodId.windowSequenceNumber
                        && mediaPeriodId.adGroupIndex == holderPeriodId.adGroupIndex
                        && mediaPeriodId.adIndexInAdGroup == holderPeriodId.adIndexInAdGroup;
            }
            if (belongsToPeriod) {
                long windowSequenceNumber = mediaPeriodHolder.windowSequenceNumber;
                // A holder with sequence number -1 always becomes the candidate, otherwise the
                // smaller number wins; for example, matches with sequence numbers 5 and 3 yield
                // the holder with 3.
                if (windowSequenceNumber == -1 || windowSequenceNumber < candidateWindowSequenceNumber) {
                    candidateHolder = mediaPeriodHolder;
                    candidateWindowSequenceNumber = windowSequenceNumber;
                } else if (windowSequenceNumber == candidateWindowSequenceNumber) {
                    // On a tie, an ad period wins over the enclosing content period
                    int sdkInt = Util.SDK_INT;
                    // On an equal sequence number, the candidate is replaced only when both it and
                    // this holder carry ad ids, so the later of two such holders is kept.
                    if (candidateHolder.mediaPeriodId != null && holderPeriodId != null) {
                        candidateHolder = mediaPeriodHolder;
                    }
                }
            }
        }
        // The new holder is stored at once, so a repeat call with the same arguments returns it
        // instead of creating another.
        if (candidateHolder == null) {
            String newPeriodId = (String) idGenerator.get();
            candidateHolder = new MediaPeriodHolder(newPeriodId, windowIndex, mediaPeriodId);
            periods.put(newPeriodId, candidateHolder);
        }
        return candidateHolder;
    }

    @RequiresNonNull({"listener"})
    public final void updateQueuedPeriods(PlayerListener.EventTime eventTime) {
        if (eventTime.timeline.isEmpty()) {
            playingPeriodId = null;
            return;
        }
        // Captured before playingPeriodId changes, so the ad check below compares against the
        // period that was playing when the event arrived.
        MediaPeriodHolder previousPlayingPeriod = periods.get(playingPeriodId);
        int windowIndex = eventTime.windowIndex;
        MediaSource.MediaPeriodId mediaPeriodId = eventTime.mediaPeriodId;
        // The playing id is set before advancePeriod runs, so that call treats this event's holder
        // as playing and can send its onSessionActive.
        playingPeriodId = getOrCreatePeriod(windowIndex, mediaPeriodId).periodId;
        advancePeriod(eventTime);
        // Only ad events go further; content events and events without an id end here.
        if (mediaPeriodId == null || !mediaPeriodId.isAd()) {
            return;
        }
        long windowSequenceNumber = mediaPeriodId.windowSequenceNumber;
        // When the same ad, with the same sequence number, ad group and ad index, was already
        // playing, nothing more is registered.
        if (previousPlayingPeriod != null
                && previousPlayingPeriod.windowSequenceNumber == windowSequenceNumber
                && previousPlayingPeriod.mediaPeriodId != null
                && previousPlayingPeriod.mediaPeriodId.adGroupIndex == mediaPeriodId.adGroupIndex
                && previousPlayingPeriod.mediaPeriodId.adIndexInAdGroup == mediaPeriodId.adIndexInAdGroup) {
            return;
        }
        MediaSource.MediaPeriodId lookAheadMediaPeriodId =
                new MediaSource.MediaPeriodId(windowSequenceNumber, mediaPeriodId.periodUid);
        // Looks up or creates a holder for an id holding only the sequence number and period uid;
        // the returned holder is not used further here.
        getOrCreatePeriod(windowIndex, lookAheadMediaPeriodId);
    }

    /**
     * Marks the event's holder as prepared, adopts it as playing if no playing id is set, and
     * sends onSessionActive once for the playing holder; events behind the playing period are
     * ignored.
     */
    public final synchronized void advancePeriod(PlayerListener.EventTime eventTime) {
        // Calling getClass on a null listener throws NullPointerException, so a missing listener
        // fails before any state changes.
        listener.getClass();
        if (eventTime.timeline.isEmpty()) {
            return;
        }
        MediaPeriodHolder previousPlayingPeriod = periods.get(playingPeriodId);
        MediaSource.MediaPeriodId mediaPeriodId = eventTime.mediaPeriodId;
        if (mediaPeriodId != null && previousPlayingPeriod != null) {
            long windowSequenceNumber = previousPlayingPeriod.windowSequenceNumber;
            // Example: if the playing holder has sequence number 7, an event with 5 is behind and
            // ignored, while 7 or 9 goes on; a holder without a number compares window indexes
            // instead.
            boolean behind = windowSequenceNumber == -1
                    ? previousPlayingPeriod.windowIndex != eventTime.windowIndex
                    : mediaPeriodId.windowSequenceNumber < windowSequenceNumber;
            if (behind) {
                return;
            }
        }
        MediaPeriodHolder currentPlayingPeriod = getOrCreatePeriod(eventTime.windowIndex, mediaPeriodId);
        // Only an empty playingPeriodId is filled here; an existing playing id is left as it is.
        if (playingPeriodId == null) {
            playingPeriodId = currentPlayingPeriod.periodId;
        }
        if (eventTime.mediaPeriodId != null && eventTime.mediaPeriodId.isAd()) {
            // Built from the event's ad group index, window sequence number and period uid.
            MediaSource.MediaPeriodId currentPlayingAdMediaPeriodId = new MediaSource.MediaPeriodId(
                    eventTime.mediaPeriodId.adGroupIndex,
                    eventTime.mediaPeriodId.windowSequenceNumber,
                    eventTime.mediaPeriodId.periodUid);
            MediaPeriodHolder currentPlayingAdPeriod =
                    getOrCreatePeriod(eventTime.windowIndex, currentPlayingAdMediaPeriodId);
            // The first time this holder is seen, it is marked prepared and the event's period is
            // loaded into the shared period object.
            if (!currentPlayingAdPeriod.isPrepared) {
                currentPlayingAdPeriod.isPrepared = true;
                eventTime.timeline.getPeriodByUid(eventTime.mediaPeriodId.periodUid, period);
                long adDurationMs =
                        Util.usToMs(period.getAdGroupTimeUs(eventTime.mediaPeriodId.adGroupIndex));
                long adPositionMs =
                        Util.usToMs(period.positionInWindowUs);
                long positionMs = adDurationMs + adPositionMs;
                long contentPositionMs = Math.max(0, positionMs);
            }
        }
        if (!currentPlayingPeriod.isPrepared) {
            currentPlayingPeriod.isPrepared = true;
        }
        // onSessionActive goes only to the playing holder and only once, because isNotified is set
        // before the call.
        if (currentPlayingPeriod.periodId.equals(playingPeriodId)
                && !currentPlayingPeriod.isNotified) {
            currentPlayingPeriod.isNotified = true;
            ((MetricsListener) listener).onSessionActive(eventTime, currentPlayingPeriod.periodId);
        }
    }

    /**
     * Drops every holder that canRemove reports as passed for this event, sends onSessionFinished
     * for those that were prepared, then calls updateQueuedPeriods to set the playing period again
     * from the same event.
     */
    public final synchronized void removePeriods(PlayerListener.EventTime eventTime, int reason) {
        listener.getClass();
        boolean keepFinishedPeriods = reason == 0;
        Iterator<MediaPeriodHolder> iterator = periods.values().iterator();
        while (iterator.hasNext()) {
            MediaPeriodHolder mediaPeriodHolder = iterator.next();
            if (mediaPeriodHolder.canRemove(eventTime)) {
                iterator.remove();
                if (mediaPeriodHolder.isPrepared) {
                    boolean isPlayingPeriod = mediaPeriodHolder.periodId.equals(playingPeriodId);
                    if (keepFinishedPeriods && isPlayingPeriod && mediaPeriodHolder.isNotified) {
                    }
                    // Clearing the playing id stops updateQueuedPeriods below from treating a
                    // removed holder as the previous playing period.
                    if (isPlayingPeriod) {
                        playingPeriodId = null;
                    }
                    ((MetricsListener) listener).onSessionFinished(eventTime, mediaPeriodHolder.periodId);
                }
            }
        }

        // Runs after the loop, so its lookups see only the holders that were kept.
        updateQueuedPeriods(eventTime);

    }

    /**
     * Per-session state; an inner class, so advanceWindowIndex can reuse the queue's scratch
     * window and period.
     */
    public final class MediaPeriodHolder {
        public final String periodId;
        /**
         * Set only for ad periods; null marks a content holder or one created without an id.
         */
        public MediaSource.MediaPeriodId mediaPeriodId;
        public int windowIndex;
        /**
         * -1 until known; getOrCreatePeriod can fill it in later from a matching id.
         */
        public long windowSequenceNumber;
        /**
         * Set by advancePeriod; only prepared holders get onSessionFinished when removed.
         */
        public boolean isPrepared;
        /**
         * Set once onSessionActive has been sent, so it is never sent twice for the same holder.
         */
        public boolean isNotified;

        public MediaPeriodHolder(
                String periodId, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            this.periodId = periodId;
            this.windowIndex = windowIndex;
            this.windowSequenceNumber = mediaPeriodId == null ? -1 : mediaPeriodId.windowSequenceNumber;
            if (mediaPeriodId != null && mediaPeriodId.isAd()) {
                this.mediaPeriodId = mediaPeriodId;
            }
        }

        /**
         * Decides whether this event has moved past the holder, using the window index, then the
         * sequence number, then, for ad holders, the period index and ad positions in the event's
         * timeline.
         */
        public final boolean canRemove(PlayerListener.EventTime eventTime) {
            MediaSource.MediaPeriodId mediaPeriodId = eventTime.mediaPeriodId;
            // Without a period id only the window index is compared: a holder in another window
            // can be removed.
            if (mediaPeriodId == null) {
                return windowIndex != eventTime.windowIndex;
            }
            // A holder with an unknown sequence number is never removed by an event that has an
            // id.
            if (windowSequenceNumber == -1) {
                return false;
            }

            // Example: a holder with sequence number 3 and an event with 4 gives true.
            if (mediaPeriodId.windowSequenceNumber > windowSequenceNumber) {
                return true;
            }
            // A content holder is kept when the event's sequence number is the same or lower.
            if (this.mediaPeriodId == null) {
                return false;
            }
            // From here on the holder is an ad; positions are compared by period index in the
            // event's timeline.
            Timeline timeline = eventTime.timeline;
            int currentPeriodIndex = timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
            int enclosingPeriodIndex = timeline.getIndexOfPeriod(this.mediaPeriodId.periodUid);
            if (mediaPeriodId.windowSequenceNumber < this.mediaPeriodId.windowSequenceNumber
                    || currentPeriodIndex < enclosingPeriodIndex) {
                return false;
            }
            if (currentPeriodIndex > enclosingPeriodIndex) {
                return true;
            }
            // Example: a holder at ad group 1, ad 0 is passed by an event at group 1, ad 2 or at
            // group 2; an event at group 0 keeps it.
            if (mediaPeriodId.isAd()) {
                int currentAdGroupIndex = mediaPeriodId.adGroupIndex;
                int enclosingAdGroupIndex = this.mediaPeriodId.adGroupIndex;
                if (currentAdGroupIndex > enclosingAdGroupIndex) {
                    return true;
                }
                return currentAdGroupIndex == enclosingAdGroupIndex
                        && mediaPeriodId.adIndexInAdGroup > this.mediaPeriodId.adIndexInAdGroup;
            }
            // A content event passes the ad holder when no ad group follows (-1) or the next group
            // is later; with the holder in group 1, a next group of 2 gives true and 1 gives
            // false.
            return mediaPeriodId.nextAdGroupIndex == -1
                    || mediaPeriodId.nextAdGroupIndex > this.mediaPeriodId.adGroupIndex;
        }

        /**
         * Maps windowIndex from previousTimeline to newTimeline and reports whether the holder
         * still exists there; windowIndex becomes -1 when it does not.
         */
        public final boolean advanceWindowIndex(
                Timeline previousTimeline, Timeline newTimeline) {
            int newWindowIndex = windowIndex;
            int oldWindowCount = previousTimeline.getWindowCount();
            resolveIndex:
            {
                // For a window the old timeline knew, the first of its periods still present in
                // the new timeline decides the index; for example, if old window 2 spans periods 4
                // and 5, period 4 is gone and period 5 now lies in window 1, the result is 1.
                if (newWindowIndex < oldWindowCount) {
                    previousTimeline.getWindow(newWindowIndex, window);
                    for (int i = window.firstPeriodIndex; i <= window.lastPeriodIndex; i++) {
                        int newPeriodIndex = newTimeline.getIndexOfPeriod(previousTimeline.getUidOfPeriod(i));
                        if (newPeriodIndex != -1) {
                            newWindowIndex = newTimeline.getPeriod(newPeriodIndex, period, false).windowIndex;
                            // Leaving the labelled block skips the -1 assignment below.
                            break resolveIndex;
                        }
                    }
                    newWindowIndex = -1;
                } else if (newWindowIndex >= newTimeline.getWindowCount()) {
                    newWindowIndex = -1;
                }
            }
            windowIndex = newWindowIndex;
            if (newWindowIndex == -1) {
                return false;
            }
            // A content holder survives if its window does; an ad holder also needs its period uid
            // to be in the new timeline.
            return mediaPeriodId == null || newTimeline.getIndexOfPeriod(mediaPeriodId.periodUid) != -1;
        }
    }

    static {
        // Runs once when the class is loaded, before any queue can request an id.
        idGenerator = new UniqueIdGenerator();
    }

}
