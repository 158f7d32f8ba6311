/*
 * Options dialog for one video. It reads the selected video from an activity-scoped
 * FilterViewModel, shows the video's name and gives each option row a listener. The properties and
 * delete rows end in sendVideoAction, which posts a ServerSelectEvent carrying the row's view id
 * and the video and then dismisses the dialog. handleAction goes down that same path.
 */
package app.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.VideoItemBinding;
import model.ServerSelectEvent;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import model.VideoItem;
import sk.talberel.videoandmusic.R;
import videos.update.FilterViewModel;

public final class VideoOptionsDialog extends VideoActionsFragment {
    /**
     * All three suppliers read from requireActivity(), so this FilterViewModel lives in the
     * activity's store and is the same instance anything else gets from that store for this class.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FilterViewModel.class), new VideoOptionsStoreSupplier(this), new VideoOptionsFactorySupplier(this), new VideoOptionsExtrasSupplier(this));
    /**
     * Assigned in onCreateView; onViewCreated throws if it is still null.
     */
    public VideoItemBinding binding;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View view = this.getLayoutInflater().inflate(R.layout.dialog_video_options, viewGroup, false);
        // id is set before each lookup so the exception below names the first missing view; the
        // lookups stop there.
        int id = R.id.delete;
        LinearLayout delete = ViewBindings.findChildViewById(view, R.id.delete);
        if (delete != null) {
            id = R.id.file_transfer;
            LinearLayout fileTransfer = ViewBindings.findChildViewById(view, R.id.file_transfer);
            if (fileTransfer != null) {
                id = R.id.name;
                TextView name = ViewBindings.findChildViewById(view, R.id.name);
                if (name != null) {
                    id = R.id.properties;
                    LinearLayout properties = ViewBindings.findChildViewById(view, R.id.properties);
                    if (properties != null) {
                        id = R.id.rename;
                        LinearLayout rename = ViewBindings.findChildViewById(view, R.id.rename);
                        if (rename != null) {
                            id = R.id.share;
                            LinearLayout share = ViewBindings.findChildViewById(view, R.id.share);
                            if (share != null) {
                                id = R.id.subtitles;
                                LinearLayout subtitles = ViewBindings.findChildViewById(view, R.id.subtitles);
                                if (subtitles != null) {
                                    VideoItemBinding itemBinding = new VideoItemBinding((LinearLayout) view, delete, fileTransfer, name, properties, rename, share, subtitles);
                                    this.binding = itemBinding;
                                    LinearLayout root = (LinearLayout) view;
                                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if rename is absent, the message is the prefix plus the resource name of
        // R.id.rename.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        VideoItem video;

        Intrinsics.checkNotNullParameter(view, "view");
        // A null selectedVideo leaves the name unset and gives no row a listener.
        video = ((FilterViewModel) this.viewModel.getValue()).selectedVideo;
        if (video != null) {
            VideoItemBinding itemBinding = this.binding;
            if (itemBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            itemBinding.name.setText(video.name);

            // Each listener gets the dialog, the video and the binding. The video is captured now,
            // so later changes to selectedVideo do not reach these rows.
            itemBinding.fileTransfer.setOnClickListener(new VideoFileTransferClickListener(this, video, itemBinding));
            itemBinding.share.setOnClickListener(new VideoShareClickListener(this, video, itemBinding));
            itemBinding.rename.setOnClickListener(new VideoRenameClickListener(this, video, itemBinding));
            itemBinding.subtitles.setOnClickListener(new VideoSubtitlesClickListener(this, video, itemBinding));
            itemBinding.properties.setOnClickListener(new VideoPropertiesClickListener(this, video, itemBinding));
            // The delete row posts its action like the other rows.
            itemBinding.delete.setOnClickListener(v -> sendVideoAction(video, itemBinding.delete.getId()));

        }

    }

    /**
     * The action id is the tapped row's view id, so a properties tap sends R.id.properties and
     * receivers of actionEvent match ids against the layout. The event is set before dismiss runs.
     */
    public final void sendVideoAction(VideoItem video, int actionId) {
        FilterViewModel filterViewModel = (FilterViewModel) this.viewModel.getValue();
        ServerSelectEvent event = new ServerSelectEvent(actionId, video);
        filterViewModel.actionEvent.setValue(event);
        this.dismiss();
    }

    /**
     * Takes the same path as the row listeners: the event is posted and then the dialog is closed.
     */
    @Override
    public final void handleAction(VideoItem video, int actionId) {
        sendVideoAction(video, actionId);
    }
}
