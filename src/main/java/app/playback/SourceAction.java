package app.playback;

import java.io.IOException;

import source.LoadEventInfo;
import source.MediaLoadData;
import util.ResultPublisher;

public final class SourceAction implements ResultPublisher.Listener {

    public final MediaLoadData period;
    /**
     * Only the MediaLoadData is kept. It is passed to onLoadError.
     */
    public SourceAction(
            PlayerListener.EventTime target,
            LoadEventInfo mediaSourceEventArgs,
            MediaLoadData mediaSourceEventArgs2,
            IOException p2, boolean tmp) {
        this.period = mediaSourceEventArgs2;

    }

    @Override
    public final void invoke(Object el) {
        MediaLoadData arg = this.period;
        PlayerListener reference = ((PlayerListener) el);
        reference.onLoadError(arg);
    }
}
