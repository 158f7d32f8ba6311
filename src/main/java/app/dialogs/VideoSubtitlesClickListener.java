/*
 * Holds a VideoActionsFragment, a video and its row binding. onClick ignores its View argument and
 * calls handleAction with the stored video.
 */
package app.dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import model.VideoItem;
import app.databinding.VideoItemBinding;

/**
 * Click handler for the subtitles action row. It forwards that view's id so handleAction knows which
 * action was chosen.
 */
public final class VideoSubtitlesClickListener implements View.OnClickListener {
   public final VideoActionsFragment fragment;
   public final VideoItem video;
   public final VideoItemBinding binding;

   public VideoSubtitlesClickListener(VideoActionsFragment fragment, VideoItem video, VideoItemBinding binding) {
      super();
      this.fragment = fragment;
      this.video = video;
      this.binding = binding;
   }

   @Override
   public final void onClick(View v) {
      VideoActionsFragment fragment = this.fragment;
      // Each checkNotNullParameter throws on a null stored value, so a listener built with nulls
      // fails when clicked, not when built.
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      VideoItem video = this.video;
      Intrinsics.checkNotNullParameter(video, "$video");
      VideoItemBinding binding = this.binding;
      Intrinsics.checkNotNullParameter(binding, "$this_with");
      // The subtitles id is read at click time from the binding given to the constructor.
      fragment.handleAction(video, binding.subtitles.getId());
   }
}
