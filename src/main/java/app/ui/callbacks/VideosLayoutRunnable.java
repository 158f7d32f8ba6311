/*
 * Runs as the video adapter's commit callback from DisplayUpdater. It sets the video list's height
 * and visibility, the ad container and the no-results text for the state just submitted.
 */
package app.ui.callbacks;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks2.FormatUtils;

import videos.update.FilterViewModel;

public final class VideosLayoutRunnable implements Runnable {
    public final FilterViewModel.FoldersState state;
    public final FoldersFragment fragment;
    /**
     * True when no search query was active when the state was submitted.
     */
    public final boolean showAd;

    public VideosLayoutRunnable(FoldersFragment fragment, FilterViewModel.FoldersState state, boolean showAd) {
        this.state = state;
        this.fragment = fragment;
        this.showAd = showAd;
    }

    @Override
    public final void run() {
        FoldersFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FilterViewModel.FoldersState state = this.state;
        // With 12 or fewer videos the list wraps its content. This
        // undoes the fixed screen height that DisplayUpdater sets when there are more than 12.
        if (state.videos.size() <= 12) {
            RecyclerView videosRecycler = fragment.getBinding().recyclerViewVideos;
            ViewGroup.LayoutParams layoutParams = videosRecycler.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            videosRecycler.setLayoutParams(layoutParams);
        }

        RecyclerView videosRecycler = fragment.getBinding().recyclerViewVideos;
        Intrinsics.checkNotNullExpressionValue(videosRecycler, "binding.recyclerViewVideos");
        // Passes the video list to FormatUtils.show, after StackAction made it INVISIBLE or
        // OptionsAction passed it to FormatUtils.hide during a search.
        FormatUtils.show(videosRecycler);
        boolean show = true;
        View nativeAdContainer = fragment.getBinding().nativeAdContainer;
        Intrinsics.checkNotNullExpressionValue(nativeAdContainer, "binding.nativeAdContainer");
        // The ad container shows only when there is no search query and at least one folder; when
        // there are no folders, DisplayUpdater mixes ads into the videos instead.
        if (!this.showAd || state.folders.isEmpty()) show = false;
        nativeAdContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        // The same variable now means a search is active. Only then is the no-results text shown
        // for an empty video list; otherwise it keeps the state OptionsAction gave it.
        show = fragment.getViewModel().getDisplayOptions().getSearchQuery().length() > 0;

        if (show) {
            View noResults = fragment.getBinding().noResults;
            Intrinsics.checkNotNullExpressionValue(noResults, "binding.noResults");
            noResults.setVisibility(state.videos.isEmpty() ? View.VISIBLE : View.GONE);
        }

    }
}
