/*
 * Shows a folder browser backed by an activity-scoped FilterViewModel, with one RecyclerView for
 * folders, one for videos, a progress indicator, a no-results text and a native ad container.
 * onCreateView binds the layout, then onViewCreated attaches the adapters and registers observers
 * on the view lifecycle, so the binding must exist before any observer fires. The options LiveData
 * is switch-mapped into FoldersState values, and DisplayUpdater submits these to both adapters.
 * The adapters' commit callbacks, FoldersVisibilityRunnable and VideosLayoutRunnable, then decide
 * what is visible. Other observers react to the options, the folder stack, loading and the
 * app-wide native ad list, and showNativeAd puts one random ad in the container.
 */
package app.ui.callbacks;

import app.listeners.FtpOrTransferObserver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.Transformations;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.FormatUtils;

import adapters.FolderAdapter;
import adapters.NativeAdViewHolder;
import adapters.VideoAdapter;

import app.databinding.BaseNativeAdFullWidthBinding;
import app.databinding.FragmentFoldersBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.List;

import mappers.FoldersStateMapper;

import sk.talberel.videoandmusic.App;
import sk.talberel.videoandmusic.models.DisplayOptions;

import videos.update.FilterViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.random.Random;

public class FoldersFragment extends Fragment {
    public final static int SOURCE_ID;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Created on the first getValue from the activity's ViewModelStore, factory and creation
     * extras, so the instance belongs to the activity and outlives this fragment's view.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FilterViewModel.class),
            new StoreProvider(this), new FactoryProvider(this), new OwnerProvider(this));
    /**
     * Null until onCreateView succeeds; read it through getBinding, which throws
     * UninitializedPropertyAccessException while it is null.
     */
    public FragmentFoldersBinding binding;
    /** The videos list, which holds the ad rows. */
    public VideoAdapter adapter;

    static {
        SOURCE_ID = 0;
    }

    /**
     * Supplies the activity's ViewModelStore to the lazy view model; requireActivity throws
     * IllegalStateException if the fragment is not attached when the value is first read.
     */
    public final static class StoreProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public StoreProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            ViewModelStore store = this.fragment.requireActivity().getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "requireActivity().viewModelStore");
            return store;
        }
    }

    /**
     * Supplies the activity's default CreationExtras, so the view model is created with the
     * activity's extras rather than the fragment's.
     */
    public final static class OwnerProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public OwnerProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Supplies the activity's default factory, matching the store from StoreProvider.
     */
    public final static class FactoryProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public FactoryProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            ViewModelProvider.Factory factory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "requireActivity().defaultViewModelProviderFactory");
            return factory;
        }
    }

    /**
     * Inflates the layout without attaching it, checks each required child in turn, then builds
     * the binding from the views it found. id holds the ID being checked, so a failure names the
     * first missing view. For example, a missing progress_bar leaves id at progress_bar, and the
     * exception reads "Missing required view with ID: " followed by that resource's name.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = layoutInflater.inflate(sk.talberel.videoandmusic.R.layout.fragment_folders, viewGroup, false);
        int id = sk.talberel.videoandmusic.R.id.native_ad_container;
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, sk.talberel.videoandmusic.R.id.native_ad_container);
        if (frameLayout != null) {
            id = sk.talberel.videoandmusic.R.id.no_results;
            TextView textView = ViewBindings.findChildViewById(view, sk.talberel.videoandmusic.R.id.no_results);
            if (textView != null) {
                id = sk.talberel.videoandmusic.R.id.progress_bar;
                CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(view, sk.talberel.videoandmusic.R.id.progress_bar);
                if (circularProgressIndicator != null) {
                    id = sk.talberel.videoandmusic.R.id.recycler_view_folders;
                    RecyclerView foldersRecycler = ViewBindings.findChildViewById(view, sk.talberel.videoandmusic.R.id.recycler_view_folders);
                    if (foldersRecycler != null) {
                        id = sk.talberel.videoandmusic.R.id.recycler_view_videos;
                        RecyclerView videosRecycler = ViewBindings.findChildViewById(view, sk.talberel.videoandmusic.R.id.recycler_view_videos);
                        if (videosRecycler != null) {
                            // The scroll view is required but not kept in the binding; if it is
                            // missing, id is set to it after the check, just before the throw.
                            if (((NestedScrollView) ViewBindings.findChildViewById(view, sk.talberel.videoandmusic.R.id.scroll_view)) != null) {
                                // The layout root must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                this.binding = new FragmentFoldersBinding((ConstraintLayout) view, frameLayout, textView, circularProgressIndicator, foldersRecycler, videosRecycler);
                                ConstraintLayout root = this.getBinding().root;
                                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                            id = sk.talberel.videoandmusic.R.id.scroll_view;
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Refreshes the ad on every resume, so returning to the screen may show a different random ad.
     */
    @Override
    public final void onResume() {
        super.onResume();
        this.showNativeAd();
    }

    /**
     * The first call creates or fetches the view model through the lazy providers; later calls
     * return the same instance.
     */
    public final FilterViewModel getViewModel() {
        return (FilterViewModel) this.viewModel.getValue();
    }

    public final FragmentFoldersBinding getBinding() {
        FragmentFoldersBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Screen height in pixels, read once here; DisplayUpdater uses it as the fixed video list
        // height when there are more than 12 videos.
        int height = this.requireContext().getResources().getDisplayMetrics().heightPixels;
        FilterViewModel viewModel = this.getViewModel();
        FolderAdapter folderAdapter = new FolderAdapter(viewModel);
        VideoAdapter videoAdapter = new VideoAdapter(viewModel);
        this.adapter = videoAdapter;

        // Holds the layout mode the lists were built with. DisplayUpdater compares it with the
        // current options and updates it, so layout managers are replaced only when the mode
        // changes.
        Ref.BooleanRef isList = new Ref.BooleanRef();
        isList.element = this.getViewModel().getDisplayOptions().getDisplayAsList();

        RecyclerView foldersRecycler = this.getBinding().recyclerViewFolders;
        foldersRecycler.setAdapter(folderAdapter);
        // List mode uses one column. Grid mode uses 3 columns for folders and 2 for videos, the
        // same counts DisplayUpdater uses when the mode changes.
        foldersRecycler.setLayoutManager(isList.element ? new LinearLayoutManager(requireContext()) : new GridLayoutManager(requireContext(), 3));
        foldersRecycler.setItemAnimator(null);
        RecyclerView videosRecycler = this.getBinding().recyclerViewVideos;
        videosRecycler.setAdapter(videoAdapter);
        videosRecycler.setLayoutManager(isList.element ? new LinearLayoutManager(requireContext()) : new GridLayoutManager(requireContext(), 2));
        videosRecycler.setItemAnimator(null);
        // switchMap subscribes to a new LiveData from FoldersStateMapper for each options value
        // and drops the previous one, so only states for the latest options reach DisplayUpdater.
        LiveData foldersLive = Transformations.switchMap(viewModel.optionsLive, new FoldersStateMapper(viewModel));
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so it stops receiving states once that view is gone.
        foldersLive.observe(this.getViewLifecycleOwner(),
                new FoldersFragmentObserver(0, new DisplayUpdater(isList, this, folderAdapter, videoAdapter, height)));

        // Runs on each options change. The no-results text goes through FormatUtils.hide. While a
        // search query is non-empty, both lists also go through FormatUtils.hide until
        // VideosLayoutRunnable passes the video list to FormatUtils.show.
        final class OptionsAction extends Lambda implements Function1 {
            public OptionsAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                DisplayOptions it = (DisplayOptions) value;

                FoldersFragment fragment = FoldersFragment.this;
                TextView noResults = fragment.getBinding().noResults;
                Intrinsics.checkNotNullExpressionValue(noResults, "binding.noResults");
                FormatUtils.hide(noResults);
                if (it.getSearchQuery().length() > 0) {
                    RecyclerView foldersRecycler = fragment.getBinding().recyclerViewFolders;
                    Intrinsics.checkNotNullExpressionValue(foldersRecycler, "binding.recyclerViewFolders");
                    FormatUtils.hide(foldersRecycler);
                    RecyclerView videosRecycler = fragment.getBinding().recyclerViewVideos;
                    Intrinsics.checkNotNullExpressionValue(videosRecycler, "binding.recyclerViewVideos");
                    FormatUtils.hide(videosRecycler);
                }
                return Unit.INSTANCE;
            }
        }
        this.getViewModel().optionsLive.observe(this.getViewLifecycleOwner(), new FoldersOptionsObserver(0, new OptionsAction()));

        // Runs when the folder stack changes; a null stack is ignored. Both lists become
        // INVISIBLE, and the ad container goes through FormatUtils.hide before showNativeAd
        // refills it with a fresh random ad. The commit callbacks for the next submitted
        // FoldersState then set their visibility.
        final class StackAction extends Lambda implements Function1 {
            public StackAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                Deque it = (Deque) value;
                if (it != null) {
                    FoldersFragment fragment = FoldersFragment.this;
                    RecyclerView foldersRecycler = fragment.getBinding().recyclerViewFolders;
                    int visibility = View.INVISIBLE;
                    // Both lists keep their space in the layout while the stack is changing.
                    foldersRecycler.setVisibility(visibility);
                    RecyclerView videosRecycler = fragment.getBinding().recyclerViewVideos;
                    videosRecycler.setVisibility(visibility);
                    FrameLayout nativeAdContainer = fragment.getBinding().nativeAdContainer;
                    Intrinsics.checkNotNullExpressionValue(nativeAdContainer, "binding.nativeAdContainer");
                    FormatUtils.hide(nativeAdContainer);
                    fragment.showNativeAd();
                }
                return Unit.INSTANCE;
            }
        }
        getViewModel().dequeLive.observe(getViewLifecycleOwner(), new FoldersDequeObserver(0, new StackAction()));

        final class LoadingAction extends Lambda implements Function1 {
            public LoadingAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                Boolean loading = (Boolean) value;
                CircularProgressIndicator progressBar = FoldersFragment.this.getBinding().progressBar;

                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                // A true value (loading) shows the spinner and a false value hides it. A null
                // value would fail when it is unboxed.
                progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }
        }
        // FoldersDequeObserver with kind 1 invokes the action exactly as kind 0 does.
        getViewModel().loadingLive.observe(getViewLifecycleOwner(), new FoldersDequeObserver(1, new LoadingAction()));

        // Runs when the app-wide native ad list changes. An empty list does nothing, and a null
        // list makes checkNotNullExpressionValue throw NullPointerException. A non-empty list
        // passes the current display options back to setDisplayOptions and then shows one of the
        // ads.
        final class AdsAction extends Lambda implements Function1 {
            public AdsAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object value) {
                List list = (List) value;
                Intrinsics.checkNotNullExpressionValue(list, "list");
                if (!list.isEmpty()) {
                    FoldersFragment fragment = FoldersFragment.this;
                    fragment.getViewModel().setDisplayOptions(fragment.getViewModel().getDisplayOptions());
                    fragment.showNativeAd();
                }
                return Unit.INSTANCE;
            }
        }
        App app = App.instance;
        app.nativeAdsLive.observe(this.getViewLifecycleOwner(), new FtpOrTransferObserver(1, new AdsAction()));

    }

    /**
     * Clears the ad container. If the app holds at least one ad, it picks one uniformly at random
     * and adds a newly inflated full-width view for it; with three ads, nextInt(3) returns 0, 1 or
     * 2. A null or empty list leaves the container empty. It needs the binding, so it cannot run
     * before onCreateView.
     */
    public final void showNativeAd() {
        // Removing the old views first leaves at most one ad view in the container after each
        // call.
        this.getBinding().nativeAdContainer.removeAllViews();
        App app = App.instance;
        List<Object> ads = app.nativeAdsLive.getValue();
        if (!(ads == null || ads.isEmpty())) {
            Object random = ads.get(Random.Default.nextInt(ads.size()));
            LayoutInflater layoutInflater = this.getLayoutInflater();
            FrameLayout frameLayout = this.getBinding().nativeAdContainer;
            // attachToRoot is false, so the container only supplies layout params; the root is
            // added explicitly after NativeAdViewHolder.showAd has been given the binding and the
            // ad.
            BaseNativeAdFullWidthBinding ad = DataBindingUtil.inflate(layoutInflater,
                    sk.talberel.videoandmusic.R.layout.item_native_ad_full_width, frameLayout, false, null);
            Intrinsics.checkNotNullExpressionValue(ad, "inflate(\n            lay\u2026ontainer, false\n        )");
            NativeAdViewHolder.showAd(ad, random);
            this.getBinding().nativeAdContainer.addView(ad.getRoot());
        }
    }

    /**
     * Applies each FoldersState to the screen. It swaps layout managers if the list or grid mode
     * changed, and submits folders and videos with commit callbacks that set visibility
     * afterwards. It also sizes the video list and hides the progress indicator once there is
     * something to show or the view model reports it is loaded.
     */
    public static final class DisplayUpdater extends Lambda implements Function1 {
        public final Ref.BooleanRef isList;
        public final FoldersFragment fragment;
        public final FolderAdapter folderAdapter;
        public final VideoAdapter videoAdapter;
        public final int heightPixels;

        public DisplayUpdater(Ref.BooleanRef isList, FoldersFragment fragment, FolderAdapter folderAdapter, VideoAdapter videoAdapter, int heightPixels) {
            super(1);
            this.isList = isList;
            this.fragment = fragment;
            this.folderAdapter = folderAdapter;
            this.videoAdapter = videoAdapter;
            this.heightPixels = heightPixels;
        }

        @Override
        public final Object invoke(Object value) {
            FilterViewModel.FoldersState state = (FilterViewModel.FoldersState) value;
            // When the options' mode differs from the mode the managers were built with, both
            // managers are rebuilt with the same column counts as in onViewCreated, and the stored
            // mode is updated.
            if (this.isList.element != fragment.getViewModel().getDisplayOptions().getDisplayAsList()) {
                Ref.BooleanRef isList = this.isList;
                isList.element = fragment.getViewModel().getDisplayOptions().getDisplayAsList();
                RecyclerView foldersRecycler = fragment.getBinding().recyclerViewFolders;
                foldersRecycler.setLayoutManager(this.isList.element ? new LinearLayoutManager(fragment.requireContext()) : new GridLayoutManager(fragment.requireContext(), 3));
                RecyclerView videosRecycler = fragment.getBinding().recyclerViewVideos;
                videosRecycler.setLayoutManager(this.isList.element ? new LinearLayoutManager(fragment.requireContext()) : new GridLayoutManager(fragment.requireContext(), 2));
            }
            // True when no search query is active; it gates folder visibility, ad insertion into
            // the videos and the ad container.
            boolean showIfEmpty = fragment.getViewModel().getDisplayOptions().getSearchQuery().length() == 0;

            // FoldersVisibilityRunnable is passed as the commit callback with this same state, so
            // folder visibility is judged against what was submitted.
            this.folderAdapter.submitList(state.folders, new FoldersVisibilityRunnable(fragment, state, showIfEmpty));
            // More than 12 videos pins the list to the screen height; 13 videos on a 2400-pixel
            // screen give a height of 2400. VideosLayoutRunnable sets wrap_content back for 12 or
            // fewer.
            if (state.videos.size() > 12) {
                RecyclerView videosRecycler = fragment.getBinding().recyclerViewVideos;
                ViewGroup.LayoutParams layoutParams = videosRecycler.getLayoutParams();
                layoutParams.height = heightPixels;
                videosRecycler.setLayoutParams(layoutParams);
            }

            // A new ArrayList is submitted every time, so the adapter receives a fresh list
            // instance even when the contents are unchanged.
            ArrayList videos = new ArrayList<>();
            Collection collection;
            // Ads are mixed into the videos only when there are no folders and no search query;
            // otherwise the videos go in as they are. With folders present, VideosLayoutRunnable
            // uses the ad container instead.
            if (state.folders.isEmpty() && showIfEmpty) {
                App app = App.instance;
                collection = app.insertAds(state.videos);
            } else {
                collection = state.videos;
            }
            videos.addAll(collection);
            this.videoAdapter.submitList(videos, new VideosLayoutRunnable(fragment, state, showIfEmpty));
            // The indicator keeps its state while both lists are empty and the view model is not
            // yet loaded, so an empty first result does not hide it early.
            if (!state.folders.isEmpty() || !state.videos.isEmpty() || fragment.getViewModel().isLoaded) {
                fragment.getBinding().progressBar.hide();
            }

            return Unit.INSTANCE;
        }
    }
}
