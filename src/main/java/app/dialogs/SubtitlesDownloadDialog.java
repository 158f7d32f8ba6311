/*
 * Bottom-sheet fragment that inflates its layout, binds four child views, and, when the
 * FilterViewModel has a selected video, wires a SubtitleFileAdapter into the list and starts
 * observing the model. The model is created lazily through ViewModelLazy on the first
 * getViewModel() call. Results flow from the model's items through ObserverAdapter and
 * ResultsCallback into the adapter, and a SubtitleObserver for the selected video is registered on
 * the model itself. The binding field is shared with ResultsCallback and showDownloadError, so
 * onCreateView must run before the view-dependent code.
 */
package app.dialogs;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SubtitleFileAdapter;
import app.callbacks2.FormatUtils;
import app.playback.SubtitleObserver;
import app.databinding.DialogSubtitlesDownloadBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import model.VideoItem;
import sk.talberel.videoandmusic.R;
import tasks.MainThreadRunnable;
import videos.update.FilterViewModel;

/**
 * Bottom sheet that lists the subtitle search results in a RecyclerView, and shows a label instead
 * when there are none.
 */
public final class SubtitlesDownloadDialog extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    /**
     * Set only in onCreateView; ResultsCallback throws if it reads this while it is still null.
     */
    public DialogSubtitlesDownloadBinding binding;
    /**
     * Builds the FilterViewModel on first getValue() from the store, factory and extras providers
     * given below, then keeps returning that instance.
     */
    public final ViewModelLazy viewModel;

    public SubtitlesDownloadDialog() {
        androidx.fragment.app.Fragment fragment = this;
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FilterViewModel.class),
                new FilterStoreProvider(fragment),
                new FilterFactoryProvider(fragment),
                new FilterCreationExtrasProvider(fragment));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = layoutInflater.inflate(R.layout.dialog_subtitles_download, container, false);
        // Each lookup sets missingId to the next ID before trying it, so the exception names the
        // first missing view; e.g. if no_results is found but progress_bar is not, the message
        // names progress_bar.
        int missingId = R.id.no_results;
        TextView noResults = ViewBindings.findChildViewById(view, R.id.no_results);
        if (noResults != null) {
            missingId = R.id.progress_bar;
            CircularProgressIndicator progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar);
            if (progressBar != null) {
                missingId = R.id.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
                if (recyclerView != null) {
                    missingId = R.id.title;
                    TextView title = ViewBindings.findChildViewById(view, R.id.title);
                    if (title != null) {
                        // The cast requires the layout root to be a ConstraintLayout; any other
                        // root throws ClassCastException.
                        ConstraintLayout root = (ConstraintLayout) view;
                        this.binding = new DialogSubtitlesDownloadBinding(root,
                                noResults,
                                progressBar,
                                recyclerView,
                                title);
                        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        // Reached when any of the four lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // With no selected video, no adapter or observers are attached, so the list stays empty
        // and nothing reacts to the model.
        VideoItem videoItem = getViewModel().selectedVideo;
        if (videoItem != null) {
            FilterViewModel viewModel = getViewModel();
            // A new adapter is built on every view creation, holding the model so it can act on
            // it.
            SubtitleFileAdapter subtitleFileAdapter = new SubtitleFileAdapter(viewModel);
            DialogSubtitlesDownloadBinding viewBinding = this.binding;
            // The binding is set in onCreateView, so reaching this point without it fails at once.
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = viewBinding.recyclerView;
            recyclerView.setAdapter(subtitleFileAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            FilterViewModel currentModel = getViewModel();
            // Registered with the view lifecycle owner, so observation follows the view and not
            // the fragment, which can outlive it.
            currentModel.items.observe(getViewLifecycleOwner(), new ObserverAdapter(0, new ResultsCallback(subtitleFileAdapter, this)));
            getViewModel().observe(getViewLifecycleOwner(), new SubtitleObserver(this, videoItem));
        }
    }

    /**
     * Tells that the subtitles could not be downloaded, and lets the user pick a result again.
     */
    public final void showDownloadError() {
        // requireContext throws when the fragment is not attached, so the toast is skipped in that
        // case.
        if (getContext() != null) {
            FormatUtils.showToast(requireContext(), R.string.download_subtitles_error, Toast.LENGTH_LONG);
        }
        // The binding is null before onCreateView; in that case only the toast is shown.
        if (binding != null) {
            // Brings the list back to full opacity and hides the progress bar.
            binding.recyclerView.animate().alpha(1f);
            binding.progressBar.hide();
        }
    }

    /**
     * The first call creates the model through the delegate; later calls return the same instance.
     */
    public final FilterViewModel getViewModel() {
        return (FilterViewModel) this.viewModel.getValue();
    }

    public final void preventMemoryLeak() {
        // Posted rather than run directly, so the task runs on the main thread after the current
        // message finishes, even when called from the main thread.
        new Handler(Looper.getMainLooper()).post(new MainThreadRunnable(1, this));
    }
}
