/*
 * Holds two untyped values and an int selector, and works either as a player event dispatch or as
 * a one-argument function. invoke takes its argument as a PlayerListener and, depending on kind,
 * reports an error or a downstream format change. apply ignores kind and casts first and second to
 * DisplayOptions and Context. The caller must build it with objects of the types the chosen path
 * casts to, or a ClassCastException follows.
 */
package app.playback;

import android.content.Context;

import functions.Function;
import player.PlaybackException;
import source.MediaLoadData;
import util.ResultPublisher;

import sk.talberel.videoandmusic.models.DisplayOptions;

public final class ActionCallback implements ResultPublisher.Listener, Function {
    /**
     * first is read only by the default event kind and by apply; second is read on every path.
     */
    public final Object first;
    public final int kind;
    public final Object second;

    public ActionCallback(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object ev) {
        // Kind 0 reads only second, as a PlaybackException; every other kind reads first as the
        // EventTime and second as the MediaLoadData.
        switch (kind) {
            case 0:
                PlaybackException error = (PlaybackException) second;
                PlayerListener playerListener = (PlayerListener) ev;
                playerListener.onPlayerError(error);
                break;
            default:
                PlayerListener.EventTime eventTime = (PlayerListener.EventTime) first;
                MediaLoadData mediaLoadData = (MediaLoadData) second;
                PlayerListener listener = (PlayerListener) ev;
                listener.onDownstreamFormatChanged(eventTime, mediaLoadData);
                break;
        }

    }

    @Override
    public final Object apply(Object raw) {
        DisplayOptions displayOptions = (DisplayOptions) first;
        Context context = (Context) second;
        // raw must be a Boolean; it is passed on as the enabled flag together with the stored
        // options and context.
        Boolean isEnabled = (Boolean) raw;
        return DisplayOptions.update(displayOptions, context, isEnabled);
    }
}
