/*
 * Serves two roles, chosen by the interface method that is called. create builds audio track infos
 * for a track group, and invoke delivers a batched onEvents call to a PlayerListener, using owner
 * as an EventCollector and group as the Player. The two paths cast the stored objects to different
 * types, so an instance works only for the path it was built for.
 */
package app.playback;

import player.Player;

import collect.ImmutableList;
import collect.ImmutableSequence;
import collect.Ordering;
import source.TrackGroup;
import trackselection.TrackSelector;
import util.FlagSet;
import util.ResultPublisher;

public final class TrackFactory implements ResultPublisher.Factory, TrackSelector.TrackInfo.Factory {

    public final Object owner;
    public final Object group;

    /**
     * owner must be TrackSelector.Parameters and group the language. Builds one AudioTrackInfo per
     * track, so formatSupport needs at least trackGroup.length entries.
     */
    @Override
    public final ImmutableSequence create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        TrackSelector.Parameters parameters = (TrackSelector.Parameters) owner;
        String language = (String) group;

        Ordering<Integer> comparator = TrackSelector.FORMAT_VALUE_ORDERING;
        ImmutableList.Itr allTracks = ImmutableList.EMPTY_ITERATOR;
        ImmutableList.Builder builder = new ImmutableList.Builder<>();
        for (int j = 0; j < trackGroup.length; ++j) {
            // Track j gets formatSupport[j]; for a group of three tracks, entries 0 to 2 are read
            // and any further entries are ignored.
            builder.add(new TrackSelector.AudioTrackInfo(rendererIndex, trackGroup, j, parameters, formatSupport[j], language));
        }
        return builder.build();
    }

    @Override
    public final void invoke(Object ev, FlagSet flags) {
        EventCollector collector = (EventCollector) owner;
        Player currentPlayer = (Player) group;
        PlayerListener listener = (PlayerListener) ev;
        // A new args object wraps flags and the collector's eventTimes on each call, so each
        // listener sees the collector's state at dispatch time.
        PlayerListener.MediaSourceEventArgs args = new PlayerListener.MediaSourceEventArgs(flags, collector.eventTimes);
        listener.onEvents(currentPlayer, args);
    }

    public TrackFactory(Object owner, Object group) {
        this.owner = owner;
        this.group = group;
    }
}
