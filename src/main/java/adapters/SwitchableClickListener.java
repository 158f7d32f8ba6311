/*
 * One click handler whose behaviour is picked by mode. Mode 0 treats target as a VideoAdapter and
 * sends a ServerSelectEvent with code 0 for the video straight to its view model's events. Any
 * other mode treats target as a SubtitlesSearchDialog and starts a subtitle search. The dialog's
 * checkbox chooses between a search by the typed query and a search by a hash and size computed
 * from the file at videoItem.path(). The type of target must match mode, or the cast throws
 * ClassCastException.
 */
package adapters;

import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import kotlin.io.CloseableKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.LongBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;

import app.databinding.SubtitlesSearchBinding;

import app.dialogs.SubtitlesSearchDialog;

import kotlin.jvm.internal.Intrinsics;

import model.ServerSelectEvent;

import sk.talberel.videoandmusic.R;

import app.callbacks2.FormatUtils;

import model.VideoItem;

public final class SwitchableClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    public final VideoItem video;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String hash;
        int mode = this.mode;
        VideoItem videoItem = this.video;
        Object target = this.target;
        int empty = 0;
        switch (mode) {
            case 0:
                VideoAdapter videoAdapter = (VideoAdapter) target;
                Intrinsics.checkNotNullParameter(videoAdapter, "this$0");
                Intrinsics.checkNotNullParameter(videoItem, "$video");
                ServerSelectEvent serverSelectEvent = new ServerSelectEvent(0, videoItem);
                videoAdapter.viewModel.events.send(serverSelectEvent);
                return;
            default:
                SubtitlesSearchDialog subtitlesSearchDialog = (SubtitlesSearchDialog) target;
                Intrinsics.checkNotNullParameter(subtitlesSearchDialog, "this$0");
                Intrinsics.checkNotNullParameter(videoItem, "$video");
                SubtitlesSearchBinding subtitlesSearchBinding = subtitlesSearchDialog.binding;
                // An unset dialog binding throws an uninitialized-property exception; the throw
                // null after it is never reached.
                if (subtitlesSearchBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (subtitlesSearchBinding.checkBox.isChecked()) {
                    SubtitlesSearchBinding subtitlesSearchBinding2 = subtitlesSearchDialog.binding;
                    if (subtitlesSearchBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable text = subtitlesSearchBinding2.searchQuery.getText();
                    String query = text != null ? text.toString() : null;
                    // empty becomes 1 for null or empty text, and then no search runs and nothing is
                    // shown.
                    if (query == null || query.length() == 0) {
                        empty = 1;
                    }
                    if (empty == 0) {
                        // The text search passes 0 as the file size and an empty hash.
                        subtitlesSearchDialog.searchSubtitles(0L, query, "");
                    }
                } else {
                    // Hash = file size + sums of the first and last 64 KiB read as little-endian longs
                    try {
                        File file = new File(videoItem.path());
                        long length = file.length();
                        // Each end window is at most 64 KiB. For a 10 000-byte file both windows
                        // cover the whole file, so every full long in it is counted twice.
                        long min = Math.min(65536L, length);
                        FileChannel channel = new FileInputStream(file).getChannel();
                        try {
                            ByteBuffer head = channel.map(FileChannel.MapMode.READ_ONLY, 0L, min);
                            Intrinsics.checkNotNullExpressionValue(head, "fileChannel.map(\n       …ile\n                    )");
                            // asLongBuffer reads only whole 8-byte groups, so trailing bytes of a
                            // window whose size is not divisible by 8 are skipped; the sums wrap
                            // silently on long overflow.
                            LongBuffer headLongs = head.order(ByteOrder.LITTLE_ENDIAN).asLongBuffer();
                            long headSum = 0L;
                            while (headLongs.hasRemaining()) {
                                headSum += headLongs.get();
                            }
                            // The tail window starts 65536 bytes before the end, clamped to 0. For
                            // a 100 000-byte file it covers bytes 34 464 to 99 999.
                            ByteBuffer tail = channel.map(FileChannel.MapMode.READ_ONLY, Math.max(length - 65536, 0L), min);
                            Intrinsics.checkNotNullExpressionValue(tail, "fileChannel.map(\n       …ile\n                    )");
                            LongBuffer tailLongs = tail.order(ByteOrder.LITTLE_ENDIAN).asLongBuffer();
                            long tailSum = 0L;
                            while (tailLongs.hasRemaining()) {
                                tailSum += tailLongs.get();
                            }
                            // %016x prints the long as 16 hex digits, with negative sums shown in
                            // two's complement.
                            hash = String.format("%016x", Arrays.copyOf(new Object[]{Long.valueOf((length + headSum) + tailSum)}, 1));
                            Intrinsics.checkNotNullExpressionValue(hash, "format(format, *args)");
                        } catch (Throwable e) {
                            // The channel is closed on both the failure path here and the success
                            // path below.
                            CloseableKt.closeFinally(channel, e);
                            throw e;
                        }
                        CloseableKt.closeFinally(channel, null);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A missing or unreadable file lands here and leaves hash null, which
                        // leads to the error toast below.
                        hash = null;
                    }
                    long fileLength = new File(videoItem.path()).length();
                    // A zero-length file also gets the error toast, even though its hash computes
                    // without error.
                    if (hash == null || fileLength == 0) {
                        FormatUtils.showToast(subtitlesSearchDialog.requireContext(), R.string.movie_hash_error, Toast.LENGTH_LONG);
                    } else {
                        subtitlesSearchDialog.searchSubtitles(fileLength, "", hash);
                    }
                }
                return;
        }
    }

    /**
     * Mode 0 expects a VideoAdapter as target; any other value expects a SubtitlesSearchDialog.
     */
    public SwitchableClickListener(Object target, VideoItem video, int mode) {
        this.mode = mode;
        this.target = target;
        this.video = video;
    }
}
