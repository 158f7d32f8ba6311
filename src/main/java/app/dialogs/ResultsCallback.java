/*
 * Updates the subtitle dialog whenever a new results list arrives. A list with entries shows the
 * recycler view and hides the no-results label; a null or empty list does the reverse. Either way
 * the list is then handed to the adapter. The dialog's binding field is read directly, so this
 * must only run after the dialog has inflated its view, or it throws.
 */
package app.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapters.SubtitleFileAdapter;
import app.databinding.DialogSubtitlesDownloadBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ResultsCallback extends Lambda implements Function1 {
    public final SubtitleFileAdapter adapter;
    public final SubtitlesDownloadDialog dialog;

    public ResultsCallback(SubtitleFileAdapter adapter, SubtitlesDownloadDialog dialog) {
        super(1);
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        // May be null, which hasResults treats the same as an empty list.
        List list = (List) obj;
        DialogSubtitlesDownloadBinding viewBinding = this.dialog.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            // The call above always throws, so this line never runs; it only tells the compiler
            // the branch ends here.
            throw null;
        }
        View recyclerView = viewBinding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        boolean hasResults = list != null && !list.isEmpty();
        // The list is shown only when there are results, the empty label otherwise
        recyclerView.setVisibility(hasResults ? View.VISIBLE : View.GONE);
        // The binding is read again instead of reusing viewBinding, so the same uninitialized
        // check applies to the second view.
        DialogSubtitlesDownloadBinding currentBinding = this.dialog.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View noResults = currentBinding.noResults;
        Intrinsics.checkNotNullExpressionValue(noResults, "binding.noResults");
        // Always the opposite of the recycler view, so exactly one of the two is visible at a
        // time.
        noResults.setVisibility(hasResults ? View.GONE : View.VISIBLE);
        // Visibility is set before the list is submitted, so an empty submit leaves the label, not
        // a blank list, on screen.
        this.adapter.submitList(list);
        return Unit.INSTANCE;
    }
}
