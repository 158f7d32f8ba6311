package app.listeners;

import android.content.Context;

import java.lang.reflect.Type;
import java.util.List;

import app.callbacks2.FormatUtils;
import app.databinding.SubtitlesSearchBinding;
import app.dialogs.SubtitleListType;
import app.dialogs.SubtitlesSearchDialog;
import sk.talberel.videoandmusic.R;
import sk.talberel.videoandmusic.ui.activities.FtpServerActivity;
import sk.talberel.videoandmusic.ui.fragments.TransferHistoryFragment;
import videos.update.FilterViewModel;

/**
 * Shared adapter. kind selects the behaviour for LiveData changes, while a() always treats target
 * as a SubtitlesSearchDialog.
 */
public final class ObserverCallbackAdapter2 implements androidx.lifecycle.d0, t7.d_2 {
    public final int kind;
    public final Object target;

    @Override // androidx.lifecycle.d0
    public final void g(Object obj) {
        // Both branches forward the value unchanged to the wrapped function. They differ only in
        // which class they came from.
        switch (this.kind) {
            case 0: {
                kb.l_2 tmp0 = (kb.l_2) this.target;
                int defaultCode = FtpServerActivity.defaultCode;
                lb.h_2.f(tmp0, "$tmp0");
                tmp0.b(obj);
                return;
            }
            default: {
                kb.l_2 tmp02 = (kb.l_2) this.target;
                int defaultCode = TransferHistoryFragment.defaultCode;
                lb.h_2.f(tmp02, "$tmp0");
                tmp02.b(obj);
                return;
            }

        }
    }

    public ObserverCallbackAdapter2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // t7.d_2
    public final void a(t7.i_2 task) {
        SubtitlesSearchDialog subtitlesSearchDialog = (SubtitlesSearchDialog) this.target;
        int defaultInt = SubtitlesSearchDialog.DEFAULT_INT;
        lb.h_2.f(subtitlesSearchDialog, "this$0");
        lb.h_2.f(task, "task");
        // On a failed task or a parse error, the code falls through to the "no subtitles" toast.
        if (task.m()) {
            sa.j_2 json = (sa.j_2) task.j();
            if (json == null) {
                // A null result is parsed as an empty JSON object instead of failing.
                json = new sa.j_2();
            }

            SubtitleListType type = new SubtitleListType();
            Type listType = type.b;
            try {
                // Converts the JSON into a list using the element type carried by
                // SubtitleListType.
                List list = (List) new sa.h_2().c(new va.e_2(json), listType);
                ((FilterViewModel) subtitlesSearchDialog.viewModel.getValue()).subtitles.i(list);
                // The dialog closes only after results are published.
                subtitlesSearchDialog.X(false, false);
                return;
            } catch (sa.r e) {
                e.printStackTrace();
            }
        }
        Context context = sk.talberel.videoandmusic.R();
        FormatUtils.showToast(context, R.string.no_subtitles_found, 1);
        SubtitlesSearchBinding subtitlesSearchBinding = subtitlesSearchDialog.binding;
        if (subtitlesSearchBinding != null) {
            // Search is enabled again so the user can retry.
            subtitlesSearchBinding.searchButton.setEnabled(true);
        } else {
            lb.h_2.j("binding");
            throw null;
        }
    }
}
