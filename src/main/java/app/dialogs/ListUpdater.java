/*
 * One-argument function that casts each value it receives to List, hands it to
 * VideoSelectAdapter.setVideos and returns Unit. PlaylistDialogFragment feeds it every list its
 * filtered video LiveData emits.
 */
package app.dialogs;

import adapters.VideoSelectAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ListUpdater extends Lambda implements Function1 {
    public final VideoSelectAdapter adapter;

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        this.adapter.setVideos(list);
        return Unit.INSTANCE;
    }

    public ListUpdater(VideoSelectAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }
}
