package app.dialogs;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.u0_2;
import androidx.lifecycle.v0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.SubtitleFileAdapter;
import app.playback.SubtitleObserver;
import com.google.android.gms.internal.ads.qi0;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import lb.Intrinsics;
import lb.Reflection;
import models.VideoItem;
import sk.talberel.videoandmusic.R;
import tasks.MainThreadRunnable;
import videos.update.FilterViewModel;

/**
 * Bottom sheet that lists FilterViewModel results in a RecyclerView, and shows a label instead
 * when there are none.
 */
public final class FolderPickerDialog extends com.google.android.material.bottomsheet.c_2 {
    public static final int DEFAULT_VALUE = 0;

    public qi0 binding;
    public final v0_2 viewModel;

    public FolderPickerDialog() {
        androidx.fragment.app.p fragment = this;
        // The three suppliers take the store, extras and factory from the activity level named in
        // their checks, so the view model is shared beyond this dialog.
        this.viewModel = androidx.activity.o_2.g(fragment, Reflection.a(FilterViewModel.class),
                new ActivityViewModelStoreSupplier(fragment),
                new ActivityExtrasSupplier(fragment),
                new ActivityViewModelFactorySupplier(fragment));
    }

    /**
     * Inflates the layout and builds the binding, and throws if any of the four required child
     * views is absent.
     */
    @Override
    public final View A(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.f(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.dialog_subtitles_download, container, false);
        // missingId is set before each lookup, so the exception names the first view that could
        // not be found.
        int missingId = R.id.no_results;
        TextView textView = (TextView) u0_2.n(inflate, R.id.no_results);
        if (textView != null) {
            missingId = R.id.progress_bar;
            CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) u0_2.n(inflate, R.id.progress_bar);
            if (circularProgressIndicator != null) {
                missingId = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) u0_2.n(inflate, R.id.recycler_view);
                if (recyclerView != null) {
                    missingId = com.karumi.dexter.R.id.title;
                    TextView textView2 = (TextView) u0_2.n(inflate, com.karumi.dexter.R.id.title);
                    if (textView2 != null) {
                        ConstraintLayout root = (ConstraintLayout) inflate;
                        this.binding = new qi0(root,
                                textView,
                                circularProgressIndicator,
                                recyclerView,
                                textView2);
                        Intrinsics.e(root, "binding.root");
                        return root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Wiring happens only when the shared view model already holds a video; otherwise the sheet
     * stays as inflated.
     */
    @Override
    public final void M(View view, Bundle savedInstanceState) {
        Intrinsics.f(view, "view");
        VideoItem videoItem = getViewModel().video;
        if (videoItem != null) {
            FilterViewModel viewModel = getViewModel();
            SubtitleFileAdapter subtitleFileAdapter = new SubtitleFileAdapter(viewModel);
            qi0 viewBinding = this.binding;
            // The binding is set in A, so reaching this point without it fails at once.
            if (viewBinding == null) {
                Intrinsics.j("binding");
                throw null;
            }
            RecyclerView recyclerView = (RecyclerView) viewBinding.d;
            recyclerView.setAdapter(subtitleFileAdapter);
            R();
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
            FilterViewModel currentModel = getViewModel();
            // Result updates go to ResultsCallback, which toggles the list and the empty label and
            // hands the list to the adapter.
            currentModel.items.e(p(), new LiveDataObserver(new ResultsCallback(subtitleFileAdapter, this)));
            getViewModel().observe(p(), new SubtitleObserver(this, videoItem));
        }
    }

    public final FilterViewModel getViewModel() {
        return (FilterViewModel) this.viewModel.getValue();
    }

    /**
     * Posts to the main looper, so the runnable runs later on the main thread and never inside
     * this call.
     */
    public final void preventMemoryLeak() {
        new Handler(Looper.getMainLooper()).post(new MainThreadRunnable(1, this));
    }
}
