package app.playback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DialogSubtitlesDownloadBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.callbacks2.ApiCallback;
import app.dialogs.FolderPickerDialog;
import app.dialogs.SubtitleDownloadTask;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import kotlin.jvm.internal.Intrinsics;
import model.ServerSelectEvent;
import model.VideoItem;
import retrofit2.Call;

import sk.talberel.videoandmusic.api.SubtitlesApi;
import sk.talberel.videoandmusic.models.SubtitleFile;

/**
 * onChanged needs owner to be the FolderPickerDialog and video the VideoItem.
 */
public final class SubtitleObserver implements androidx.lifecycle.Observer {
    public final Object video;
    public final Object owner;

    @Override
    public final void onChanged(Object newValue) {
        FolderPickerDialog binding = (FolderPickerDialog) owner;
        VideoItem vi = (VideoItem) video;
        ServerSelectEvent event = (ServerSelectEvent) newValue;
        int currentNumber = FolderPickerDialog.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(binding, "this$0");
        Intrinsics.checkNotNullParameter(vi, "$video");
        // binding stays null until the dialog's view is bound. Each read re-checks it and throws
        // naming the property.
        DialogSubtitlesDownloadBinding binding2 = binding.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CircularProgressIndicator progressBar = binding2.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        // Visibility 0 is View.VISIBLE, so a visible progress bar means a download is running.
        boolean wait = progressBar.getVisibility() == 0;
        // Ignore selections while a download is already in progress
        if (!wait && (event.item instanceof SubtitleFile)) {
            DialogSubtitlesDownloadBinding binding3 = binding.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.recyclerView.animate().alpha(0.35f);
            DialogSubtitlesDownloadBinding binding4 = binding.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding4.progressBar.show();
            SubtitleFile subtitle = (SubtitleFile) event.item;
            SubtitlesApi api = SubtitlesApi.Companion.getInstance();
            String path = subtitle.getDownloadLink();
            // The call is enqueued, so it runs asynchronously. The listener gets the dialog,
            // subtitle and video when the task completes.
            Call call = api.downloadFile(path);
            Intrinsics.checkNotNullParameter(call, "call");
            TaskCompletionSource source = new TaskCompletionSource<>();
            call.enqueue(new ApiCallback(source));
            Task task = source.getTask();
            Intrinsics.checkNotNullExpressionValue(task, "source.task");
            task.addOnCompleteListener(new SubtitleDownloadTask(binding, subtitle, vi));
        }
    }

    /**
     * Takes the dialog first and the video second.
     */
    public SubtitleObserver(Object binding, Object vi) {
        this.owner = binding;
        this.video = vi;
    }
}
