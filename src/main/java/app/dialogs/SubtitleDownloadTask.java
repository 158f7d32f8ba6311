package app.dialogs;

import com.google.android.gms.internal.ads.bi0;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import entities.VideoItem;
import app.callbacks2.FormatUtils;
import sk.talberel.videoandmusic.App;
import sk.talberel.videoandmusic.R;
import sk.talberel.videoandmusic.models.SubtitleFile;

/**
 * Completion handler for a subtitle download; saves the zip, extracts matching entries and
 * attaches the result to the video.
 */
public final class SubtitleDownloadTask implements t7.d_2 {
    public final FolderPickerDialog owner;
    public final SubtitleFile subtitleFile;
    public final VideoItem video;

    public SubtitleDownloadTask(FolderPickerDialog folderPickerDialog, SubtitleFile subtitleFile, VideoItem videoItem) {
        this.owner = folderPickerDialog;
        this.subtitleFile = subtitleFile;
        this.video = videoItem;
    }

    @Override
    public final void a(t7.i_2 task) {
        int defaultValue = FolderPickerDialog.DEFAULT_VALUE;
        FolderPickerDialog this$0 = this.owner;

        lb.h_2.f(this$0, "this$0");
        SubtitleFile subtitleFile = this.subtitleFile;
        lb.h_2.f(subtitleFile, "$subtitleFile");
        VideoItem video = this.video;
        lb.h_2.f(video, "$video");
        lb.h_2.f(task, "task");
        // A failed task falls through to the error at the end.
        if (task.m()) {
            xb.d0 response = (xb.d0) task.j();
            // name of the last subtitle file fully extracted from the archive
            String subtitleFileName = "";
            if (response == null) {
                this$0.showDownloadError();
            } else {
                try {
                    InputStream inputStream = response.d().l0();
                    androidx.recyclerview.widget.p.e_2 diffCallback = VideoItem.DIFF_CALLBACK;
                    App companion = App.COMPANION;
                    File file = new File(App.Companion.getInstance().getFilesDir(), "subtitles");
                    // The archive is written into the subtitles directory, then deleted once
                    // extraction finishes.
                    File file2 = new File(file, subtitleFile.getFileName() + ".zip");
                    File parentFile = file2.getParentFile();
                    if (parentFile != null) {
                        parentFile.mkdirs();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);

                    try {
                        lb.h_2.e(inputStream, "inputStream");
                        com.google.android.gms.internal.ads.x_2.b(inputStream, fileOutputStream);
                        fileOutputStream.close();
                        bb.h_2 unit = bb.h_2.a;
                    } catch (Throwable copyError) {
                        bi0.c(fileOutputStream, copyError);
                        throw copyError;
                    }
                    // The output stream is closed before the zip is opened, so ZipFile reads the
                    // complete file.
                    bi0.c(fileOutputStream, null);
                    inputStream.close();
                    ZipFile zipFile = new ZipFile(file2);

                    try {
                        Enumeration<? extends ZipEntry> entries = zipFile.entries();
                        lb.h_2.e(entries, "zip.entries()");
                        Iterator iterator = rb.f_2.G(new cb.h_2(entries)).iterator();
                        // every entry with the subtitle's format is extracted under the video's base name
                        while (iterator.hasNext()) {
                            ZipEntry zipEntry = (ZipEntry) iterator.next();
                            String name = zipEntry.getName();
                            lb.h_2.e(name, "entry.name");
                            // Only entries ending in the subtitle's format extension are
                            // extracted; others are skipped.
                            if (!sb.j_2.q(name, "." + subtitleFile.getFormat())) {
                                continue;
                            }
                            // The base name is the text before the first dot of the video name,
                            // e.g. "clip.mp4" gives "clip".
                            List parts = sb.l_2.D(video.name, new String[]{"."});
                            if (parts.isEmpty()) {
                                continue;
                            }
                            // The millisecond prefix keeps names unique, e.g.
                            // "1700000000000_clip.srt"; the extension is always .srt regardless of
                            // the source format.
                            String newName = new StringBuilder().append(System.currentTimeMillis()).append('_')
                                    .append((String) parts.get(0)).append(".srt").toString();
                            FileOutputStream subtitleOutput = new FileOutputStream(new File(file, newName));
                            try {
                                InputStream entryStream = zipFile.getInputStream(zipEntry);
                                try {
                                    lb.h_2.e(entryStream, "inputStream");
                                    com.google.android.gms.internal.ads.x_2.b(entryStream, subtitleOutput);
                                    entryStream.close();
                                } catch (Throwable entryError) {
                                    bi0.c(entryStream, entryError);
                                    throw entryError;
                                }
                                bi0.c(entryStream, null);
                                subtitleOutput.close();
                            } catch (Throwable outputError) {
                                bi0.c(subtitleOutput, outputError);
                                throw outputError;
                            }
                            bi0.c(subtitleOutput, null);
                            // When several entries match, all are written but only the last one is
                            // attached to the video.
                            subtitleFileName = newName;
                        }
                        bb.h_2 unit2 = bb.h_2.a;
                    } catch (Throwable zipError) {
                        bi0.c(zipFile, zipError);
                        throw zipError;
                    }
                    bi0.c(zipFile, null);
                    file2.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                    this$0.showDownloadError();
                }
            }
            // An empty name means nothing was extracted, which falls through to the error below.
            if (subtitleFileName.length() > 0) {
                File oldSubtitle = video.getSubtitleFile();
                if (oldSubtitle != null) {
                    oldSubtitle.delete();
                }
                // The previous subtitle file is deleted first so replacing subtitles does not
                // leave stale files.
                this$0.getViewModel().updateVideo(VideoItem.copy(video, 0L, null, subtitleFileName, 127));
                FormatUtils.showToast(this$0.R(), R.string.download_subtitles_success, 1);
                this$0.W();
                return;
            }
        }
        this$0.showDownloadError();
    }
}
