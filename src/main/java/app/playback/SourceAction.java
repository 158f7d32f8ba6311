/*
 * Reports a load error to a PlayerListener and passes only the MediaLoadData captured at
 * construction; the event time, load info, IOException and cancel flag are not stored. The field
 * is final, so every invoke passes the same data.
 */
package app.playback;

import java.io.IOException;

import source.LoadEventInfo;
import source.MediaLoadData;
import util.ResultPublisher;

public final class SourceAction implements ResultPublisher.Listener {

    public final MediaLoadData period;
    public SourceAction(
            PlayerListener.EventTime eventTime,
            LoadEventInfo loadEventInfo,
            MediaLoadData mediaLoadData,
            IOException error, boolean wasCanceled) {
        this.period = mediaLoadData;

    }

    @Override
    public final void invoke(Object el) {
        MediaLoadData mediaLoadData = this.period;
        PlayerListener listener = ((PlayerListener) el);
        listener.onLoadError(mediaLoadData);
    }
}
