package app.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.SubtitleFileAdapter;
import bb.Unit;
import com.google.android.gms.internal.ads.qi0;
import kb.Function1;
import lb.Intrinsics;
import lb.Lambda;

import java.util.Collection;
import java.util.List;

/**
 * Observer body for result lists: it toggles the visibility of the list and the empty label, then
 * forwards the list to the adapter.
 */
public final class ResultsCallback extends Lambda implements Function1 {
    public final SubtitleFileAdapter adapter;
    public final FolderPickerDialog dialog;

    public ResultsCallback(SubtitleFileAdapter adapter, FolderPickerDialog dialog) {
        super(1);
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final Object b(Object obj) {
        List list = (List) obj;
        qi0 viewBinding = this.dialog.binding;
        if (viewBinding == null) {
            Intrinsics.j("binding");
            throw null;
        }
        View recyclerView = (RecyclerView) viewBinding.d;
        Intrinsics.e(recyclerView, "binding.recyclerView");
        Collection collection = list;
        // Null counts as empty, so a null result shows the empty label rather than failing.
        boolean hasResults = collection != null && !collection.isEmpty();
        // The list is shown only when there are results, the empty label otherwise
        recyclerView.setVisibility(hasResults ? View.VISIBLE : View.GONE);
        qi0 currentBinding = this.dialog.binding;
        if (currentBinding == null) {
            Intrinsics.j("binding");
            throw null;
        }
        View noResults = (TextView) currentBinding.b;
        Intrinsics.e(noResults, "binding.noResults");
        noResults.setVisibility(hasResults ? View.GONE : View.VISIBLE);
        // The adapter receives the list as it is, including when it is null or empty.
        this.adapter.h(list);
        return Unit.a;
    }
}
