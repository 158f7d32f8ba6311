/*
 * Holds the saved state of a suspended FtpServerActivity.changeWorkingDirectory call. h stores the
 * value it is resumed with, marks label, and calls that static method again with this object and a
 * null path. ftpActivity, path and result are public and are set outside this class.
 */
package app.listeners;

import java.io.IOException;

import sk.talberel.videoandmusic.ui.activities.FtpServerActivity;

@gb.e_2(c = "sk.talberel.videoandmusic.ui.activities.FtpServerActivity", f = "FtpServerActivity.kt", l = {144, 149, 153,
        160}, m = "changeWorkingDirectory")
public final class ChangeWorkingDirectoryContinuation extends gb.c_2 {
    public int label;
    public FtpServerActivity ftpActivity;
    public String path;
    public Object result;
    public final FtpServerActivity serverActivity;

    public ChangeWorkingDirectoryContinuation(FtpServerActivity ftpServerActivity, eb.d_2<? super ChangeWorkingDirectoryContinuation> continuation) {
        super((eb.d_2) continuation);
        this.serverActivity = ftpServerActivity;
    }

    @Override
    public final Object h(Object obj) throws IOException {
        this.result = obj;
        // OR-ing sets only the sign bit and keeps every lower bit of label as it was.
        this.label |= Integer.MIN_VALUE;
        return FtpServerActivity.changeWorkingDirectory(this.serverActivity, null, this);
    }
}
