/*
 * Renames a video file from the rename dialog. The new name keeps the old extension, or gets mp4
 * when the old name has none, and a clash with an existing file shows rename_video_exists. On
 * Android 10 and later, items with a positive videoId go through MainActivity.renameVideo with the
 * target name kept in pendingVideoName, and a RecoverableSecurityException sends a system prompt
 * through renameRequestLauncher. Otherwise the file is renamed on disk, its media store row is
 * updated when videoId is positive, and the view model receives a renamed copy. The dialog closes
 * only on success or when a prompt was launched.
 */
package app.listeners;

import android.app.RecoverableSecurityException;
import android.content.ContentValues;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.databinding.DialogRenameVideoBinding;
import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.app.AlertDialog;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.util.List;

import model.VideoItem;
import sk.talberel.videoandmusic.R;

public final class RenameVideoClickListener implements View.OnClickListener {
    public final DialogRenameVideoBinding binding;
    public final MainActivity owner;
    public final VideoItem video;
    public final AlertDialog dialog;

    public RenameVideoClickListener(AlertDialog dialog, DialogRenameVideoBinding binding, VideoItem video, MainActivity owner) {
        this.binding = binding;
        this.owner = owner;
        this.video = video;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DialogRenameVideoBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$binding");
        MainActivity mainActivity = this.owner;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        VideoItem video = this.video;
        Intrinsics.checkNotNullParameter(video, "$video");
        AlertDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "$dialog");

        AppCompatEditText nameInput = binding.editText;
        CharSequence text = nameInput.getText();
        // Empty or null input returns at once, leaving the dialog open and any earlier error
        // message still shown.
        if (text == null || text.length() == 0) {
            return;
        }
        // Reset on each attempt; only the Android 10 path below sets it again.
        mainActivity.pendingVideoName = "";
        TextView errorMessage = binding.errorMessage;
        Intrinsics.checkNotNullExpressionValue(errorMessage, "binding.errorMessage");
        errorMessage.setVisibility(View.GONE);

        String newName = String.valueOf(nameInput.getText());
        String[] separators = {"."};
        String oldFileName = video.name;
        // Splits on every dot. "clip.old.mkv" gives [clip, old, mkv], so typing "holiday" yields
        // "holiday.mkv", while "clip" gives one part and so "holiday.mp4".
        List parts = StringsKt.split(oldFileName, separators, false, 0);
        String newFileName = newName + '.' + (parts.size() == 1 ? "mp4" : (String) CollectionsKt.last(parts));
        // The target stays in the same folder, video.path, so only the name changes.
        File file = new File(video.path, newFileName);

        boolean renamed = false;
        if (!file.exists()) {
            // From Android 10 on, media store entries are renamed through the content resolver
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && video.videoId > 0) {
                // renameVideo receives only the old item, so the new name is left here on the
                // activity; after a RecoverableSecurityException it stays set while the prompt
                // runs.
                mainActivity.pendingVideoName = newFileName;
                try {
                    mainActivity.renameVideo(video);
                    renamed = true;
                } catch (SecurityException e) {
                    // A recoverable refusal is not treated as an error: the user is asked for
                    // access through the system prompt, and the dialog closes as if the rename had
                    // succeeded.
                    if (e instanceof RecoverableSecurityException) {
                        IntentSender intentSender = RecoverableSecurityHelper.userActionOf((RecoverableSecurityException) e).getActionIntent().getIntentSender();
                        mainActivity.renameRequestLauncher.launch(new IntentSenderRequest.Builder(intentSender).build());
                        renamed = true;
                    } else {
                        // Any other refusal fails as the other errors do, and no name waits.
                        mainActivity.pendingVideoName = "";
                        errorMessage.setText(R.string.rename_video_fail);
                        errorMessage.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    errorMessage.setText(R.string.rename_video_fail);
                    errorMessage.setVisibility(View.VISIBLE);
                }
            } else {
                // Builds the old path from video.path and the old name. File.renameTo reports most
                // failures, such as a missing source, by returning false rather than throwing.
                renamed = new File(video.path + '/' + oldFileName).renameTo(file);
                if (renamed) {
                    long id = video.videoId;
                    // Only items with a positive media id have a media store row to update; a
                    // failure here is printed, and the rename still counts.
                    if (id > 0) {
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_display_name", newFileName);
                        contentValues.put("_data", file.getAbsolutePath());
                        try {
                            mainActivity.getContentResolver().update(Uri.parse(video.getContentUri()), contentValues, null, null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Copies every field except the name, so the view model sees the same item
                    // under its new name.
                    VideoItem renamedVideo = video.copy(video.id, video.videoId, video.path, newFileName, video.size, video.date, video.duration, video.subtitlesPath);
                    mainActivity.getViewModel().updateVideo(renamedVideo);
                } else {
                    errorMessage.setText(R.string.rename_video_fail);
                    errorMessage.setVisibility(View.VISIBLE);
                }
            }
            // Set by a successful rename or a launched prompt; on failure the dialog stays open
            // with its error shown.
            if (renamed) {
                dialog.dismiss();
            }
            return;
        }
        // A file with the new name already exists, as when the user types the current name;
        // nothing is changed.
        errorMessage.setText(R.string.rename_video_exists);
        errorMessage.setVisibility(View.VISIBLE);
    }
}
