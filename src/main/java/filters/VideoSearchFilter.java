package filters;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import sk.talberel.videoandmusic.App;
import sk.talberel.videoandmusic.db.VideoDatabase;
import videos.update.FilterViewModel;

/**
 * Turns the search text of the add-videos dialog into the list of videos whose name contains it;
 * an empty text lists them all.
 */
public final class VideoSearchFilter extends Lambda implements Function1 {
    public final FilterViewModel viewModel;

    public VideoSearchFilter(FilterViewModel viewModel) {
        // 1 is the arity of Function1.
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object query) {
        // A null query searches as empty text, so the pattern becomes "%%".
        String text = query == null ? "" : (String) query;
        return VideoDatabase.getDatabase(App.instance).videoDao().observeByName("%" + text + "%");
    }
}
