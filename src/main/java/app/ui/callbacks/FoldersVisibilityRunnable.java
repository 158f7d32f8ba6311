/*
 * Runs as the folder adapter's commit callback from DisplayUpdater and sets the folder list's
 * visibility from the state that was submitted.
 */
package app.ui.callbacks;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import videos.update.FilterViewModel;

public final class FoldersVisibilityRunnable implements Runnable {
    /**
     * True when no search query was active at submit time; when it is false, run leaves the folder
     * list as OptionsAction left it.
     */
    public final boolean showIfEmpty;
    public final FoldersFragment fragment;
    public final FilterViewModel.FoldersState state;

    public FoldersVisibilityRunnable(FoldersFragment fragment, FilterViewModel.FoldersState state, boolean showIfEmpty) {
        this.showIfEmpty = showIfEmpty;
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final void run() {
        FoldersFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (this.showIfEmpty) {
            View foldersRecycler = fragment.getBinding().recyclerViewFolders;
            Intrinsics.checkNotNullExpressionValue(foldersRecycler, "binding.recyclerViewFolders");
            // The folder list is shown only when the state holds at least one folder.
            foldersRecycler.setVisibility(!this.state.folders.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
