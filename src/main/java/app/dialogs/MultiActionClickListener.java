package app.dialogs;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import adapters.VideoSelectAdapter;
import app.databinding.VideoItemBinding;
import data.PlaylistWithVideos;
import model.VideoItem;
import videos.update.PlaylistViewModel;
import videos.update.VideoPlaylistAddVideosContinuation;

/**
 * One click handler shared by two screens. The meaning of first and second depends on mode.
 */
public final class MultiActionClickListener implements View.OnClickListener {
   public final int mode;
   public final DialogFragment owner;
   public final Object first;
   public final Object second;

   @Override
   public final void onClick(View v) {
      int mode = this.mode;
      Object second = this.second;
      Object first = this.first;
      DialogFragment owner = this.owner;
      // Mode 0 expects a PlaylistDialogFragment, a Playlist and a VideoSelectAdapter. Any other
      // mode expects a VideoOptionsDialog, a VideoItem and a VideoItemBinding. Passing the wrong
      // types fails at the casts.
      switch (mode) {
         case 0: {
            PlaylistDialogFragment dialog = (PlaylistDialogFragment) owner;
            PlaylistWithVideos playlist = (PlaylistWithVideos) first;
            VideoSelectAdapter videosAdapter = (VideoSelectAdapter) second;
            int companion = PlaylistDialogFragment.COMPANION;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            Intrinsics.checkNotNullParameter(playlist, "$playlist");
            Intrinsics.checkNotNullParameter(videosAdapter, "$videosAdapter");
            PlaylistViewModel viewModel = (PlaylistViewModel) dialog.playlistViewModel.getValue();
            long playlistId = playlist.entity.id;
            ArrayList videos = videosAdapter.selectedVideos;
            // Sized to the checked video count, then filled with their ids in order. For
            // example, videos 4, 9 and 12 give [4, 9, 12].
            ArrayList<Long> videoIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(videos, 10));
            for (VideoItem video : (ArrayList<VideoItem>) videos) {
               videoIds.add(Long.valueOf(video.id));
            }
            viewModel.getClass();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new VideoPlaylistAddVideosContinuation(viewModel, playlistId, videoIds).invoke(continuation));
            // The dialog closes straight after launching the add, without waiting for it to
            // finish.
            dialog.dismiss();
            return;
         }
         default: {
            VideoOptionsDialog fragment = (VideoOptionsDialog) owner;
            VideoItem video = (VideoItem) first;
            VideoItemBinding binding = (VideoItemBinding) second;
            int companion = VideoOptionsDialog.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(video, "$video");
            Intrinsics.checkNotNullParameter(binding, "$this_with");
            fragment.sendVideoAction(video, binding.delete.getId());
            return;
         }
      }
   }

   /**
    * The mode parameter comes last, unlike in the field order.
    */
   public MultiActionClickListener(DialogFragment owner, Object first, Object second, int mode) {
      super();
      this.mode = mode;
      this.owner = owner;
      this.first = first;
      this.second = second;
   }
}
