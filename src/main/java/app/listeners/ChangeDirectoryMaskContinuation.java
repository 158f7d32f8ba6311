/*
 * Finishes a directory change of FtpServerActivity on the UI side. h calls d() on the progress
 * indicator in the activity's binding, then hides the binding's mask view with
 * FormatUtils.hideView. a builds a fresh instance tied to the same activity, and g builds one
 * through a and runs its h at once.
 */
package app.listeners;

import android.view.View;

import app.callbacks2.FormatUtils;
import sk.talberel.videoandmusic.ui.activities.FtpServerActivity;

@gb.e_2(c = "sk.talberel.videoandmusic.ui.activities.FtpServerActivity$changeWorkingDirectory$2", f = "FtpServerActivity.kt", l = {}, m = "invokeSuspend")
public final class ChangeDirectoryMaskContinuation extends gb.g_2 implements kb.p {

    public final FtpServerActivity activity;

    public ChangeDirectoryMaskContinuation(FtpServerActivity ftpServerActivity, eb.d_2<? super ChangeDirectoryMaskContinuation> continuation) {
        super(continuation);
        this.activity = ftpServerActivity;
    }

    @Override
    public final eb.d_2<bb.h_2> a(Object obj, eb.d_2<?> continuation) {
        // obj is ignored; the new instance keeps only the activity and the continuation passed in.
        return (eb.d_2<bb.h_2>) (eb.d_2) new ChangeDirectoryMaskContinuation(activity, (eb.d_2) continuation);
    }

    @Override // kb.p
    public final Object g(Object obj, Object obj2) {
        return ((ChangeDirectoryMaskContinuation) (Object) a((tb.y_2) obj, (eb.d_2) obj2)).h(bb.h_2.a);
    }

    @Override
    public final Object h(Object obj) {
        // If obj carries a failure, its exception is rethrown here and the progress indicator and
        // mask are left as they were.
        kotlin.ResultKt.throwOnFailure(obj);
        int defaultCode = FtpServerActivity.defaultCode;
        FtpServerActivity ftpActivity = this.activity;
        ftpActivity.getBinding().progressIndicator.d();
        View view = ftpActivity.getBinding().mask;
        lb.h_2.e(view, "binding.mask");
        FormatUtils.hideView(view);
        return bb.h_2.a;
    }
}
