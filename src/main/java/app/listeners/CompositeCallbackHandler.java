/*
 * Gathers several unrelated callbacks into one class that shares a single target. Each callback
 * method casts target to the type it needs, so an instance works only for the callback whose type
 * matches target, and the others throw ClassCastException. a turns a chosen save location into an
 * FTP download, apply walks a cursor, and the remaining methods forward to target.
 */
package app.listeners;

import android.database.Cursor;
import android.net.Uri;

import androidx.constraintlayout.widget.ConstraintLayout;

import g4.h2_2;
import g4.j2_2;

import sk.talberel.videoandmusic.ui.activities.FtpServerActivity;
import sk.talberel.videoandmusic.ui.fragments.TransferSetupFragment;

public final class CompositeCallbackHandler implements androidx.activity.result.b_2, androidx.lifecycle.d0, d4.b_2.a_2,
        c4.e0_2.a_2, com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener, w5.o_2.a_2 {
    public final Object target;

    public CompositeCallbackHandler(Object obj) {
        this.target = obj;
    }

    @Override
    public void a(Object o) {
        FtpServerActivity this$0 = (FtpServerActivity) this.target;
        Uri uri = (Uri) o;
        int defaultCode = FtpServerActivity.defaultCode;
        lb.h_2.f(this$0, "this$0");
        // Nothing happens when uri is null or no FTP file is held in currentFile;
        // FtpFileSelectListener stores that file before it launches the picker.
        if (uri != null) {
            jc.f_2 ftpFile = this$0.currentFile;
            if (ftpFile != null) {
                this$0.getBinding().downloadFileName.setText(ftpFile.w);

                ConstraintLayout root = this$0.getBinding().downloadLayout;
                // Fades the download layout in to full opacity; AlphaAnimatorListener receives the
                // same layout.
                root.animate().alpha(1.0f).setListener(new AlphaAnimatorListener(root));
                // The FTP file read above is passed on, so a later change to currentFile does not
                // affect this download.
                androidx.activity.p.c(this$0, null, new DownloadFileCoroutine(this$0, uri, ftpFile, null), 3);
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        c4.e0_2 eventStore = (c4.e0_2) this.target;
        Cursor cursor = (Cursor) obj;
        s3.b_2 encoding = c4.e0_2.y;
        // Each row passes its first column as an int and its second as a string, with
        // MAX_RETRIES_REACHED, to eventStore.c; an empty cursor makes no call, and the method
        // always returns null.
        while (cursor.moveToNext()) {
            eventStore.c(cursor.getInt(0), y3.c_2.a_2.MAX_RETRIES_REACHED, cursor.getString(1));
        }
        return null;
    }

    @Override
    public void b(Object p0) {
        h2_2 this$0 = (h2_2) this.target;
        int l0 = g4.m0_2.l0;
        ((j2_2.c_2) p0).Y(this$0.i.d);
    }

    @Override
    public Object e() {
        return ((c4.d_2) this.target).g();
    }

    @Override
    public void g(Object obj) {
        kb.l_2 tmp0 = (kb.l_2) this.target;
        int stateNone = TransferSetupFragment.STATE_NONE;
        lb.h_2.f(tmp0, "$tmp0");
        // Hands the observed value to the function held in target unchanged.
        tmp0.b(obj);
    }
}
