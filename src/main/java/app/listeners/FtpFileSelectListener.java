package app.listeners;

import android.content.DialogInterface;

import org.apache.commons.net.ftp.FTPFile;

import kotlin.jvm.internal.Intrinsics;

import sk.talberel.videoandmusic.ui.activities.FtpServerActivity;

/**
 * Remembers the chosen FTP file before opening the picker, because the picker result handler reads
 * currentFile.
 */
public final class FtpFileSelectListener implements DialogInterface.OnClickListener {
    public final FtpServerActivity activity;
    public final FTPFile ftpFile;

    public FtpFileSelectListener(FtpServerActivity activity, FTPFile ftpFile) {
        this.activity = activity;
        this.ftpFile = ftpFile;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int defaultCode = FtpServerActivity.defaultCode;
        FtpServerActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FTPFile ftpFile = this.ftpFile;
        Intrinsics.checkNotNullParameter(ftpFile, "$ftpFile");
        this$0.currentFile = ftpFile;
        // The file's name is passed to the picker, which uses it to suggest the save target.
        this$0.pickerLauncher.launch(ftpFile.getName());
    }
}
