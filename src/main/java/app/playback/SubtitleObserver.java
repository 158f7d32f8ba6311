/*
 * Reacts to a selection in the subtitles dialog by starting a subtitle download. When no download
 * is running and the selected item is a SubtitleFile, it dims the list and shows the progress bar.
 * It then requests the file at its download link through a Retrofit call, turns that call into a
 * Task with a TaskCompletionSource, and leaves completion to SubtitleDownloadTask with the dialog,
 * subtitle and video. The visibility of the progress bar is what marks a download as running.
 */
package app.playback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DialogSubtitlesDownloadBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.callbacks2.ApiCallback;
import app.dialogs.SubtitlesDownloadDialog;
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
 * onChanged needs owner to be the SubtitlesDownloadDialog and video the VideoItem.
 */
public final class SubtitleObserver implements androidx.lifecycle.Observer {
    public final Object video;
    public final Object owner;

    @Override
    public final void onChanged(Object newValue) {
        SubtitlesDownloadDialog dialog = (SubtitlesDownloadDialog) owner;
        VideoItem videoItem = (VideoItem) video;
        ServerSelectEvent event = (ServerSelectEvent) newValue;
        // Both captured objects must be non-null; the Kotlin checks throw a NullPointerException
        // otherwise.
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(videoItem, "$video");
        DialogSubtitlesDownloadBinding binding = dialog.binding;
        // A dialog whose binding is not set fails here with UninitializedPropertyAccessException
        // before any view is touched.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CircularProgressIndicator progressBar = binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        // Visible means a download has started; the branch below makes the bar visible, so a
        // second selection is ignored until something hides it again.
        boolean downloading = progressBar.getVisibility() == View.VISIBLE;
        // Ignore selections while a download is already in progress
        if (!downloading && (event.item instanceof SubtitleFile)) {
            // binding is read again before each use, each time with the same uninitialized check.
            DialogSubtitlesDownloadBinding listBinding = dialog.binding;
            if (listBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Alpha 0.35 leaves the list visible but faded while the file loads.
            listBinding.recyclerView.animate().alpha(0.35f);
            DialogSubtitlesDownloadBinding progressBinding = dialog.binding;
            if (progressBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            progressBinding.progressBar.show();
            SubtitleFile subtitle = (SubtitleFile) event.item;
            SubtitlesApi api = SubtitlesApi.Companion.getInstance();
            String downloadLink = subtitle.getDownloadLink();
            // Only the call is built here; nothing is sent until it is enqueued.
            Call call = api.downloadFile(downloadLink);
            Intrinsics.checkNotNullParameter(call, "call");
            // ApiCallback receives the completion source, and the source's Task is what the
            // completion listener below waits on; enqueue runs the request asynchronously.
            TaskCompletionSource source = new TaskCompletionSource<>();
            call.enqueue(new ApiCallback(source));
            Task task = source.getTask();
            Intrinsics.checkNotNullExpressionValue(task, "source.task");
            // SubtitleDownloadTask runs on completion, whether the download succeeds or fails;
            // this observer does nothing after that.
            task.addOnCompleteListener(new SubtitleDownloadTask(dialog, subtitle, videoItem));
        }
    }

    public SubtitleObserver(Object dialog, Object video) {
        this.owner = dialog;
        this.video = video;
    }
}
