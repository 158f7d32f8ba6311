package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.u0_2;
import androidx.lifecycle.v0_2;

import data.Playlist;
import app.databinding.PlaylistOptionsBinding;
import lb.h_2;
import sk.talberel.videoandmusic.R;
import videos.update.PlaylistViewModel;

/**
 * Bottom sheet offering play, rename and delete for the playlist held in the activity-scoped view
 * model.
 */
public final class PlaylistOptionsDialog extends com.google.android.material.bottomsheet.c_2 {
    public static final int DEFAULT_INDEX = 0;
    public final v0_2 viewModel$delegate = androidx.activity.o_2.g(this, lb.p.a(PlaylistViewModel.class), new ViewModelStoreSupplier(this), new ViewModelOwnerSupplier(this), new ViewModelFactorySupplier(this));
    public PlaylistOptionsBinding binding;

    @Override
    public final View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        h_2.f(inflater, "inflater");
        View inflate = i().inflate(R.layout.dialog_video_playlist_options, container, false);
        int i = R.id.button_delete;
        LinearLayout linearLayout = (LinearLayout) u0_2.n(inflate, R.id.button_delete);
        if (linearLayout != null) {
            i = R.id.button_play;
            LinearLayout linearLayout2 = (LinearLayout) u0_2.n(inflate, R.id.button_play);
            if (linearLayout2 != null) {
                i = R.id.button_rename;
                LinearLayout linearLayout3 = (LinearLayout) u0_2.n(inflate, R.id.button_rename);
                if (linearLayout3 != null) {
                    i = R.id.name;
                    TextView textView = (TextView) u0_2.n(inflate, R.id.name);
                    if (textView != null) {
                        LinearLayout linearLayout4;
                        this.binding = new PlaylistOptionsBinding(linearLayout4 = (LinearLayout) inflate, linearLayout, linearLayout2, linearLayout3, textView);
                        h_2.e(linearLayout4, "binding.root");
                        return linearLayout4;
                    }
                }
            }
        }
        // The id last assigned names the missing child for the exception message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void M(View view, Bundle savedInstanceState) {
        h_2.f(view, "view");
        // With no playlist in the view model, no listeners are set and the options do nothing.
        Playlist playlist = ((PlaylistViewModel) this.viewModel$delegate.getValue()).playlist;
        if (playlist != null) {
            PlaylistOptionsBinding binding2 = getBinding();
            binding2.nameText.setText(playlist.name);
            PlaylistPlayClickListener listener = new PlaylistPlayClickListener(this, playlist, binding2);
            View buttonPlay = binding2.buttonPlay;
            buttonPlay.setOnClickListener(listener);
            // Play is shown only when the playlist has items; 0 is View.VISIBLE and 8 is
            // View.GONE.
            buttonPlay.setVisibility(playlist.itemCount > 0 ? 0 : 8);
            PlaylistRenameClickListener listener2 = new PlaylistRenameClickListener(this, playlist, binding2);
            binding2.buttonRename.setOnClickListener(listener2);
            PlaylistDeleteClickListener listener3 = new PlaylistDeleteClickListener(this, playlist, binding2);
            binding2.buttonDelete.setOnClickListener(listener3);
        }
    }

    private PlaylistOptionsBinding getBinding() {
        PlaylistOptionsBinding binding2 = this.binding;
        if (binding2 != null) {
            return binding2;
        }
        h_2.j("binding");
        throw null;
    }
}
