package app.playback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.qi0;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import dialogs.SubtitleDialog;
import dialogs.SubtitleDownloadListener;
import events.ItemClick;
import helpers.TaskCallback;
import http.Call;
import intrinsics.Intrinsics;
import media.Video;
import tasks.TaskCompletionSource;
import tasks.TaskImpl;
import util.ResultPublisher;

import sk.talberel.videoandmusic.api.SubtitlesApi;
import sk.talberel.videoandmusic.models.SubtitleFile;

/**
 * invoke forwards onAudioAttributesChanged. onChanged needs owner to be the SubtitleDialog and
 * video the Video.
 */
public final class SubtitleObserver implements ResultPublisher.Listener, androidx.lifecycle.Observer {
    public final Object video;
    public final Object owner;

    @Override
    public final void invoke(Object ev) {
        PlayerListener listener = (PlayerListener) ev;
        listener.onAudioAttributesChanged();
    }

    @Override
    public final void onChanged(Object newValue) {
        SubtitleDialog binding = (SubtitleDialog) owner;
        Video vi = (Video) video;
        ItemClick event = (ItemClick) newValue;
        int currentNumber = SubtitleDialog.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(binding, "this$0");
        Intrinsics.checkNotNullParameter(vi, "$video");
        // binding stays null until the dialog's view is bound. Each read re-checks it and throws
        // naming the property.
        qi0 binding2 = binding.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CircularProgressIndicator progressBar = (CircularProgressIndicator) binding2.c;
        Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
        // Visibility 0 is View.VISIBLE, so a visible progress bar means a download is running.
        boolean wait = progressBar.getVisibility() == 0;
        // Ignore selections while a download is already in progress
        if (!wait && (event.item instanceof SubtitleFile)) {
            qi0 binding3 = binding.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) binding3.d).animate().alpha(0.35f);
            qi0 binding4 = binding.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((CircularProgressIndicator) binding4.c).d();
            SubtitleFile subtitle = (SubtitleFile) event.item;
            SubtitlesApi api = SubtitlesApi.Companion.getInstance();
            String path = subtitle.getDownloadLink();
            // The call is enqueued, so it runs asynchronously. The listener gets the dialog,
            // subtitle and video when the task completes.
            Call call = api.downloadFile(path);
            Intrinsics.checkNotNullParameter(call, "call");
            TaskCompletionSource source = new TaskCompletionSource<>();
            call.enqueue(new TaskCallback(source));
            TaskImpl task = source.task;
            Intrinsics.checkNotNullExpressionValue(task, "source.task");
            task.addCompleteListener(new SubtitleDownloadListener(binding, subtitle, vi));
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
