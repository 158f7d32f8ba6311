/*
 * Click listener whose mode picks one of two actions. Mode 0 casts owner, first and second to a
 * PlaylistDialogFragment, a Playlist and a VideoSelectAdapter, passes the playlist id and the
 * adapter's video ids to VideoPlaylistAddVideosContinuation, then calls X(false, false) on the
 * dialog. Any other mode casts them to a VideoActionsFragment, a VideoItem and a VideoItemBinding
 * and calls handleAction with the delete view's id.
 */
package app.dialogs;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.u0_2;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import adapters.VideoSelectAdapter;
import app.databinding.VideoItemBinding;
import data.Playlist;
import models.VideoItem;
import videos.update.PlaylistViewModel;
import videos.update.VideoPlaylistAddVideosContinuation;

public final class MultiActionClickListener implements View.OnClickListener {
   public final int mode;
   public final DialogFragment owner;
   /**
    * Typed only as Object, as second is. The casts in onClick throw ClassCastException when the
    * values don't match the mode.
    */
   public final Object first;
   public final Object second;

   @Override
   public final void onClick(View v) {
      int mode = this.mode;
      Object second = this.second;
      Object first = this.first;
      DialogFragment owner = this.owner;
      switch (mode) {
         case 0: {
            PlaylistDialogFragment dialog = (PlaylistDialogFragment) owner;
            Playlist playlist = (Playlist) first;
            VideoSelectAdapter videosAdapter = (VideoSelectAdapter) second;
            Intrinsics.f(dialog, "this$0");
            Intrinsics.f(playlist, "$playlist");
            Intrinsics.f(videosAdapter, "$videosAdapter");
            PlaylistViewModel viewModel = (PlaylistViewModel) dialog.viewModel.getValue();
            long playlistId = playlist.entity.id;
            ArrayList videos = videosAdapter.videos;
            // Ids keep the adapter's list order: videos with ids 4 and 9 give [4, 9], and an empty
            // list gives an empty list.
            ArrayList<Long> videoIds = new ArrayList<>(CollectionsKt.G(videos));
            for (VideoItem video : (ArrayList<VideoItem>) videos) {
               videoIds.add(Long.valueOf(video.id));
            }
            viewModel.getClass();
            androidx.activity.p.c(u0_2.o(viewModel), Dispatchers.b, new VideoPlaylistAddVideosContinuation(viewModel, playlistId, videoIds, null), 2);
            dialog.X(false, false);
            return;
         }
         default: {
            VideoActionsFragment fragment = (VideoActionsFragment) owner;
            VideoItem video = (VideoItem) first;
            VideoItemBinding binding = (VideoItemBinding) second;
            Intrinsics.f(fragment, "this$0");
            Intrinsics.f(video, "$video");
            Intrinsics.f(binding, "$this_with");
            fragment.handleAction(video, binding.delete.getId());
            return;
         }
      }
   }

   /**
    * Parameter order (owner, first, second, mode) differs from field order, with mode last.
    */
   public MultiActionClickListener(DialogFragment owner, Object first, Object second, int mode) {
      super();
      this.mode = mode;
      this.owner = owner;
      this.first = first;
      this.second = second;
   }
}
