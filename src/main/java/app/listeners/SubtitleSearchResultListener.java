/*
 * Serves two roles. As a LiveData observer it passes each value to the function in target, and as
 * a Task listener it finishes a subtitle search. A successful task's JsonArray is parsed with Gson
 * into a list for the view model's subtitles, and the dialog closes. A failed task or bad JSON
 * shows a no-subtitles toast and re-enables the search button.
 */
package app.listeners;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParseException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.List;

import app.callbacks2.FormatUtils;
import app.databinding.SubtitlesSearchBinding;
import app.dialogs.SubtitleListType;
import app.dialogs.SubtitlesSearchDialog;
import sk.talberel.videoandmusic.R;
import videos.update.FilterViewModel;

/**
 * Shared adapter. kind selects the behaviour for LiveData changes, while onComplete() always treats target
 * as a SubtitlesSearchDialog.
 */
public final class SubtitleSearchResultListener implements androidx.lifecycle.Observer, OnCompleteListener {
    public final int kind;
    /**
     * Holds a Function1 for onChanged or a SubtitlesSearchDialog for onComplete; the wrong type
     * for the call made throws ClassCastException.
     */
    public final Object target;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Both kinds forward obj unchanged to the function in target.
        switch (this.kind) {
            case 0: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }
            default: {
                Function1 function = (Function1) this.target;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(obj);
                return;
            }

        }
    }

    public SubtitleSearchResultListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // OnCompleteListener.onComplete
    public final void onComplete(Task task) {
        SubtitlesSearchDialog subtitlesSearchDialog = (SubtitlesSearchDialog) this.target;
        Intrinsics.checkNotNullParameter(subtitlesSearchDialog, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (task.isSuccessful()) {
            JsonArray json = (JsonArray) task.getResult();
            // A successful task with no result is read as an empty array, which parses to an empty
            // list, so the dialog still closes, with no subtitles.
            if (json == null) {
                json = new JsonArray();
            }

            // Gson receives the Type from SubtitleListType, so it knows the element type of the
            // list it builds.
            SubtitleListType type = new SubtitleListType();
            Type listType = type.getType();
            try {
                List list = (List) new Gson().fromJson(json, listType);
                ((FilterViewModel) subtitlesSearchDialog.viewModel.getValue()).subtitles.setValue(list);
                subtitlesSearchDialog.dismiss();
                return;
            } catch (JsonParseException e) {
                e.printStackTrace();
            }
        }
        // Reached on a failed task or a parse error; requireContext throws IllegalStateException
        // if the dialog is no longer attached.
        Context context = subtitlesSearchDialog.requireContext();
        FormatUtils.showToast(context, R.string.no_subtitles_found, Toast.LENGTH_LONG);
        SubtitlesSearchBinding subtitlesSearchBinding = subtitlesSearchDialog.binding;
        if (subtitlesSearchBinding != null) {
            // Re-enabled so the user can run the search again.
            subtitlesSearchBinding.button.setEnabled(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
