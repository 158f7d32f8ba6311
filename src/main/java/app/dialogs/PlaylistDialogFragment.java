/*
 * Full-screen dialog for choosing videos to add to the current playlist. The constructor sets up
 * two view models lazily: FilterViewModel through one shared lazy owner, and PlaylistViewModel
 * through the AddToPlaylist suppliers. onCreateDialog styles the window, onCreateView binds the
 * layout into a SearchBarHolder, and onViewCreated builds a VideoSelectAdapter seeded with the
 * playlist's videos. Typed search text updates FilterViewModel's searchQuery, the filtered list
 * comes back to the adapter through ListUpdater, and the add and close buttons get their
 * listeners.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.b1_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.s0_2;
import androidx.lifecycle.u0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.VideoSelectAdapter;
import app.databinding.SearchBarHolder;
import app.listeners.FragmentActionClickListener;
import data.PlaylistWithVideos;
import filters.VideoSearchFilter;
import kotlin.UnsafeLazyImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import sk.talberel.videoandmusic.R;
import videos.update.FilterViewModel;
import videos.update.PlaylistViewModel;

import java.util.Collection;

public final class PlaylistDialogFragment extends DialogFragment {
    /**
     * Resolved on first getValue; its store, extras and factory all come from the single lazy
     * owner built in the constructor.
     */
    public final ViewModelLazy videoViewModel;
    public final ViewModelLazy playlistViewModel;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Set in onCreateView; onViewCreated needs it and throws if it is still null.
     */
    public SearchBarHolder binding;

    public PlaylistDialogFragment() {
        // One UnsafeLazyImpl is passed to all three owner suppliers, so the owner is looked up
        // once and then shared.
        UnsafeLazyImpl lazyOwner = new UnsafeLazyImpl<>(new ViewModelOwnerSupplier(new OwnerSupplier(this)));
        this.videoViewModel = androidx.activity.o_2.g(this, Reflection.a(FilterViewModel.class), new OwnerStoreSupplier(lazyOwner), new OwnerExtrasSupplier(lazyOwner), new OwnerFactorySupplier(this, lazyOwner));
        // PlaylistViewModel uses a separate set of suppliers that read through the fragment's Q(),
        // so it does not go through the lazy owner above.
        this.playlistViewModel = androidx.activity.o_2.g(this, Reflection.a(PlaylistViewModel.class), new AddToPlaylistStoreSupplier(this), new AddToPlaylistExtrasSupplier(this), new AddToPlaylistFactorySupplier(this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.f(layoutInflater, "inflater");
        View view = layoutInflater.inflate(R.layout.dialog_add_videos_to_playlist, viewGroup, false);
        // id is updated before each lookup, so when a lookup returns null the exception below
        // names exactly that view. The lookups stop at the first missing view.
        int id = R.id.button_add;
        AppCompatImageView buttonAdd = (AppCompatImageView) u0_2.n(view, R.id.button_add);
        if (buttonAdd != null) {
            id = R.id.button_close;
            AppCompatImageView buttonClose = (AppCompatImageView) u0_2.n(view, R.id.button_close);
            if (buttonClose != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) u0_2.n(view, R.id.recycler_view);
                if (recyclerView != null) {
                    id = R.id.search_videos;
                    AppCompatEditText searchVideos = (AppCompatEditText) u0_2.n(view, R.id.search_videos);
                    if (searchVideos != null) {
                        id = R.id.title;
                        TextView title = (TextView) u0_2.n(view, R.id.title);
                        if (title != null) {
                            SearchBarHolder holder = new SearchBarHolder((LinearLayout) view, buttonAdd, buttonClose, recyclerView, searchVideos);
                            this.binding = holder;
                            LinearLayout root = (LinearLayout) view;
                            Intrinsics.e(root, "binding.root");
                            return (View) root;
                        }
                    }
                }
            }
        }

        // Example: if button_close is absent, id still holds R.id.button_close and the message
        // ends with its resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void K() {
        super.K();
        // Stretch the dialog window over the whole screen.
        Dialog dialog = this.C0;
        // If there is no dialog or no window, the resize is skipped.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(-1, -1);
            }
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.f(view, "view");
        // With no current playlist, nothing below runs: the list stays empty and neither button
        // gets a listener.
        PlaylistWithVideos playlist = ((PlaylistViewModel) this.playlistViewModel.getValue()).currentPlaylist;
        if (playlist != null) {
            VideoSelectAdapter adapter = new VideoSelectAdapter();
            // The playlist's existing videos are in the adapter's selection before any filtered
            // list arrives.
            adapter.selectedVideos.addAll((Collection) playlist.videos);
            SearchBarHolder holder = this.binding;
            if (holder == null) {
                Intrinsics.j("binding");
                throw null;
            }
            RecyclerView recyclerView = holder.recyclerView;
            recyclerView.setAdapter(adapter);
            this.R();
            recyclerView.setLayoutManager(new LinearLayoutManager(1));
            FilterViewModel filterViewModel = (FilterViewModel) this.videoViewModel.getValue();
            // filteredVideos comes from s0_2.b applied to searchQuery with a VideoSearchFilter
            // over the same model; each list it emits reaches adapter.setVideos through
            // ListUpdater.
            LiveData filteredVideos = s0_2.b(filterViewModel.searchQuery, new VideoSearchFilter(filterViewModel));
            b1_2 owner = this.p();
            ListUpdater listUpdater = new ListUpdater(adapter);
            filteredVideos.observe(owner, new CallbackObserver(0, listUpdater));
            TextView searchInput = holder.searchVideos;
            Intrinsics.e(searchInput, "binding.searchVideos");
            // Only afterTextChanged does anything. It writes the full current text to searchQuery
            // on every edit, and a null Editable becomes an empty string, so the query is never
            // null. Typing c, a, t sends c, then ca, then cat.
            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public final void afterTextChanged(Editable editable) {
                    int defaultValue = PlaylistDialogFragment.DEFAULT_VALUE;
                    ((FilterViewModel) PlaylistDialogFragment.this.videoViewModel.getValue()).searchQuery.i(editable != null ? editable.toString() : "");
                }

                @Override
                public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
                }

                @Override
                public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
                }
            });
            // The add listener gets the playlist and the same adapter whose selection was seeded
            // above.
            holder.buttonAdd.setOnClickListener(new MultiActionClickListener(this, playlist, adapter, 0));
            holder.buttonClose.setOnClickListener(new FragmentActionClickListener(1, this));
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        // The window settings are applied right after the base dialog is built, because
        // requestFeature must run before the window receives content.
        Dialog dialog = super.onCreateDialog(bundle);
        Window window = dialog.getWindow();
        if (window != null) {
            window.requestFeature(1);
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
        }

        return dialog;
    }
}
