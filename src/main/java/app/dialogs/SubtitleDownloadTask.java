/*
 * Completion handler for a subtitle download. On success it saves the response body as a zip in
 * the subtitles folder under the app's files directory. It extracts every entry whose name ends in
 * the subtitle's format into that folder under a name built from the time and the video's base
 * name, then deletes the zip. If anything was extracted, it deletes the video's old subtitle file,
 * stores the updated video through the dialog's view model, shows a success toast and dismisses
 * the dialog. A failed task, a null body, an exception, or an archive with no matching entry all
 * end in showDownloadError.
 */
package app.dialogs;

import android.widget.Toast;

import kotlin.io.CloseableKt;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import model.VideoItem;
import app.callbacks2.FormatUtils;
import sk.talberel.videoandmusic.App;
import sk.talberel.videoandmusic.R;
import sk.talberel.videoandmusic.models.SubtitleFile;

/**
 * Holds the dialog, subtitle file and video captured when the download started; onComplete throws
 * at its first checks if any of them is null.
 */
public final class SubtitleDownloadTask implements OnCompleteListener {
    public final SubtitlesDownloadDialog owner;
    public final SubtitleFile subtitleFile;
    public final VideoItem video;

    public SubtitleDownloadTask(SubtitlesDownloadDialog dialog, SubtitleFile subtitleFile, VideoItem video) {
        this.owner = dialog;
        this.subtitleFile = subtitleFile;
        this.video = video;
    }

    @Override
    public final void onComplete(Task task) {
        SubtitlesDownloadDialog owner = this.owner;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        SubtitleFile subtitleFile = this.subtitleFile;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subtitleFile, "$subtitleFile");
        VideoItem video = this.video;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(video, "$video");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
        // The result is read only for a successful task; a failed one goes straight to the error
        // at the end.
        if (task.isSuccessful()) {
            okhttp3.ResponseBody response = (okhttp3.ResponseBody) task.getResult();
            // name of the last subtitle file fully extracted from the archive
            String subtitleFileName = "";
            if (response == null) {
                // The error at the end tells it.
            } else {
                try {
                    InputStream inputStream = response.byteStream();
                    File subtitlesDir = new File(App.Companion.getInstance().getFilesDir(), "subtitles");
                    // The archive is named after the subtitle file plus .zip, so a later download
                    // of the same file truncates and overwrites it.
                    File archive = new File(subtitlesDir, subtitleFile.getFileName() + ".zip");
                    File parentFile = archive.getParentFile();
                    // Creates the subtitles folder on first use; the extracted files go to the
                    // same folder.
                    if (parentFile != null) {
                        parentFile.mkdirs();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(archive);

                    try {
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inputStream, "inputStream");
                        kotlin.io.ByteStreamsKt.copyTo(inputStream, fileOutputStream, kotlin.io.ConstantsKt.DEFAULT_BUFFER_SIZE);
                        fileOutputStream.close();
                    } catch (Throwable copyError) {
                        CloseableKt.closeFinally(fileOutputStream, copyError);
                        // The partial archive is not kept.
                        archive.delete();
                        throw copyError;
                    }
                    CloseableKt.closeFinally(fileOutputStream, null);
                    inputStream.close();
                    // ZipFile works on a file rather than a stream, which is why the whole body is
                    // written to disk first.
                    ZipFile zipFile = new ZipFile(archive);

                    try {
                        Enumeration<? extends ZipEntry> entries = zipFile.entries();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(entries, "zip.entries()");
                        Iterator iterator = kotlin.sequences.SequencesKt.asSequence(kotlin.collections.CollectionsKt.iterator(entries)).iterator();
                        // every entry with the subtitle's format is extracted under the video's base name
                        while (iterator.hasNext()) {
                            ZipEntry zipEntry = (ZipEntry) iterator.next();
                            String name = zipEntry.getName();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "entry.name");
                            // Matching is case-sensitive: with format srt, sub.srt matches but
                            // SUB.SRT does not.
                            if (!kotlin.text.StringsKt.endsWith(name, "." + subtitleFile.getFormat(), false)) {
                                continue;
                            }
                            // Only the text before the first dot is kept. A video named
                            // movie.part1.mkv gives movie, and at time 1000 the file becomes
                            // 1000_movie.srt, whatever the entry's own format.
                            List parts = kotlin.text.StringsKt.split(video.name, new String[]{"."}, false, 0);
                            if (parts.isEmpty()) {
                                continue;
                            }
                            String newName = new StringBuilder().append(System.currentTimeMillis()).append('_')
                                    .append((String) parts.get(0)).append(".srt").toString();
                            FileOutputStream subtitleOutput = new FileOutputStream(new File(subtitlesDir, newName));
                            try {
                                InputStream entryStream = zipFile.getInputStream(zipEntry);
                                try {
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(entryStream, "inputStream");
                                    kotlin.io.ByteStreamsKt.copyTo(entryStream, subtitleOutput, kotlin.io.ConstantsKt.DEFAULT_BUFFER_SIZE);
                                    entryStream.close();
                                } catch (Throwable entryError) {
                                    CloseableKt.closeFinally(entryStream, entryError);
                                    throw entryError;
                                }
                                CloseableKt.closeFinally(entryStream, null);
                                subtitleOutput.close();
                            } catch (Throwable outputError) {
                                CloseableKt.closeFinally(subtitleOutput, outputError);
                                throw outputError;
                            }
                            CloseableKt.closeFinally(subtitleOutput, null);
                            // When several entries match, each one is written, but only the last
                            // name is kept and attached to the video.
                            subtitleFileName = newName;
                        }
                    } catch (Throwable zipError) {
                        CloseableKt.closeFinally(zipFile, zipError);
                        throw zipError;
                    }
                    CloseableKt.closeFinally(zipFile, null);
                    // Reached only after every matching entry is written; the extracted subtitle
                    // files stay.
                    archive.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                    // The download's stream and connection are released on failure too.
                    response.close();
                    // Nothing is attached after a failure; the error at the end tells it.
                    subtitleFileName = "";
                }
            }
            // An empty name (nothing extracted, or a failure) falls through to the error below.
            if (subtitleFileName.length() > 0) {
                // The old file is removed before the video record is switched to the new name.
                File oldSubtitle = video.getSubtitleFile();
                if (oldSubtitle != null) {
                    oldSubtitle.delete();
                }
                // withSubtitles receives only the file name, not a path; the file itself is in the
                // subtitles folder.
                owner.getViewModel().updateVideo(video.withSubtitles(subtitleFileName));
                FormatUtils.showToast(owner.requireContext(), R.string.download_subtitles_success, Toast.LENGTH_LONG);
                owner.dismiss();
                return;
            }
        }
        owner.showDownloadError();
    }
}
