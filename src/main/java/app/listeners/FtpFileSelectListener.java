/*
 * Handles a dialog choice for one FTP file by recording the file on the activity and then
 * launching the activity's picker with the file's w value.
 */
package app.listeners;

import android.content.DialogInterface;

import sk.talberel.videoandmusic.ui.activities.FtpServerActivity;

public final class FtpFileSelectListener implements DialogInterface.OnClickListener {
    public final FtpServerActivity activity;
    public final jc.f_2 ftpFile;

    public FtpFileSelectListener(FtpServerActivity activity, jc.f_2 ftpFile) {
        this.activity = activity;
        this.ftpFile = ftpFile;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultCode = FtpServerActivity.defaultCode;
        FtpServerActivity ftpActivity = this.activity;
        lb.h_2.f(ftpActivity, "this$0");
        jc.f_2 ftpFile = this.ftpFile;
        lb.h_2.f(ftpFile, "$ftpFile");
        // This must come before the launch, because CompositeCallbackHandler.a reads currentFile
        // when the picker returns and does nothing if it is null.
        ftpActivity.currentFile = ftpFile;
        ftpActivity.pickerLauncher.a(ftpFile.w);
    }
}
