/*
 * Bottom sheet that either creates a new playlist or renames an existing one, depending on the
 * playlist held by the view model. A inflates the layout and builds the binding; M then wires the
 * text watcher, the keyboard action and the button. getBinding throws until A has run. The button
 * and the keyboard action both go through savePlaylist, which ignores an empty name, launches an
 * insert or an update coroutine, and then calls W.
 */
package app.dialogs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.l2_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.u0_2;
import androidx.lifecycle.v0_2;

import com.google.android.material.button.MaterialButton;
import data.Playlist;
import app.databinding.LayoutViews;
import lb.h_2;
import sk.talberel.videoandmusic.R;
import videos.update.PlaylistViewModel;
import videos.update.VideoPlaylistInsertContinuation;
import videos.update.VideoPlaylistUpdateContinuation;

public class CreatePlaylistDialog extends com.google.android.material.bottomsheet.c_2 {
    public static final int DEFAULT_INDEX = 0;
    /**
     * The view model is resolved lazily through the three suppliers. The store and factory
     * suppliers read from the object returned by the fragment's Q() each time they are asked.
     */
    public final v0_2 viewModel$delegate = androidx.activity.o_2.g(this, lb.p.a(PlaylistViewModel.class), new ViewModelStoreSupplier(this), new ViewModelOwnerSupplier(this), new ViewModelFactorySupplier(this));
    /**
     * Set by A; read through getBinding, which throws while it is still null.
     */
    public LayoutViews binding;

    @Override
    public final View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h_2.f(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_create_video_playlist, container, false);
        // i tracks the ID being looked up, so the failure message names the first view that is
        // missing.
        int i = R.id.button_create;
        MaterialButton materialButton = (MaterialButton) u0_2.n(inflate, R.id.button_create);
        if (materialButton != null) {
            i = R.id.edit_text;
            AppCompatEditText appCompatEditText = (AppCompatEditText) u0_2.n(inflate, R.id.edit_text);
            if (appCompatEditText != null) {
                i = R.id.title;
                TextView textView = (TextView) u0_2.n(inflate, R.id.title);
                if (textView != null) {
                    this.binding = new LayoutViews((ConstraintLayout) inflate, materialButton, appCompatEditText, textView);
                    ConstraintLayout root = getBinding().rootView;
                    h_2.e(root, "binding.root");
                    return root;
                }
            }
        }
        // Reached when any of the three views is absent; getResourceName turns the tracked ID into
        // a readable name for the exception.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void M(View view, Bundle savedInstanceState) {
        h_2.f(view, "view");
        // Read once here and captured by both the editor action and the button listener. Null
        // means create, and non-null means rename, for the whole life of this view.
        Playlist playlist = ((PlaylistViewModel) this.viewModel$delegate.getValue()).playlist;
        AppCompatEditText appCompatEditText = getBinding().inputField;
        h_2.e(appCompatEditText, "onViewCreated$lambda$3");
        appCompatEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable editable) {
                LayoutViews layoutViews = CreatePlaylistDialog.this.getBinding();
                // The create button is enabled only while a name is entered
                boolean hasName = !(editable == null || editable.length() == 0);
                layoutViews.actionButton.setEnabled(hasName);
            }

            @Override
            public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public final void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        appCompatEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // 6 is IME_ACTION_DONE. Any other action returns false, so the default editor
                // handling still runs.
                if (actionId == 6) {
                    CreatePlaylistDialog.this.savePlaylist(playlist);
                    return true;
                }
                return false;
            }
        });
        appCompatEditText.post(new l2_2(4, appCompatEditText));
        // The watcher is registered before this setText. Prefilling a rename therefore fires
        // afterTextChanged and enables the button when the old name is non-empty.
        if (playlist != null) {
            appCompatEditText.setText(playlist.name);
        }
        LayoutViews binding2 = getBinding();
        // The button gets the same captured playlist as the editor action, so both save paths
        // agree on create versus rename.
        PlaylistSaveClickListener onClick = new PlaylistSaveClickListener(this, playlist);
        binding2.actionButton.setOnClickListener(onClick);
    }

    /**
     * A null or empty field leaves z true and returns without saving or calling W, so the sheet
     * stays as it is.
     */
    public final void savePlaylist(Playlist playlist) {
        boolean z = false;
        Editable text = getBinding().inputField.getText();
        String obj = text != null ? text.toString() : null;
        if (obj == null || obj.length() == 0) {
            z = true;
        }
        if (!z) {
            // The database work runs on the IO dispatcher in the view model's scope
            if (playlist == null) {
                PlaylistViewModel playlistViewModel = (PlaylistViewModel) this.viewModel$delegate.getValue();
                // A new playlist is built with id 0 and the entered name.
                Playlist newPlaylist = new Playlist(obj, 0L);
                androidx.activity.p.c(u0_2.o(playlistViewModel), tb.i0_2.b, new VideoPlaylistInsertContinuation(playlistViewModel, newPlaylist, null), 2);
            } else {
                PlaylistViewModel playlistViewModel2 = (PlaylistViewModel) this.viewModel$delegate.getValue();
                h_2.f(obj, "name");
                // Keeps the existing id, so the update targets the same playlist with the new
                // name.
                Playlist renamedPlaylist = new Playlist(obj, playlist.id);
                androidx.activity.p.c(u0_2.o(playlistViewModel2), tb.i0_2.b, new VideoPlaylistUpdateContinuation(playlistViewModel2, renamedPlaylist, null), 2);
            }
            // W is called only after a non-empty name has been handed to the view model.
            W();
        }
    }

    /**
     * Used by every listener; throws through h_2.j if called before A has assigned binding.
     */
    public final LayoutViews getBinding() {
        LayoutViews layoutViews = this.binding;
        if (layoutViews != null) {
            return layoutViews;
        }
        h_2.j("binding");
        throw null;
    }
}
