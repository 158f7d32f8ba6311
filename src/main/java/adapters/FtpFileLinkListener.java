/*
 * Click handler for the per-file button in an FtpFileAdapter row. It sends a ServerSelectEvent
 * carrying the button's view id and the captured FtpFile to the adapter's view model.
 */
package adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import ftp.FtpFile;

import kotlin.jvm.internal.Intrinsics;

import model.ServerSelectEvent;

public final class FtpFileLinkListener implements View.OnClickListener {
    public final AppCompatImageView button;
    public final FtpFileAdapter owner;
    public final FtpFile ftpFile;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FtpFileAdapter ftpFileAdapter = this.owner;
        Intrinsics.checkNotNullParameter(ftpFileAdapter, "this$0");
        FtpFile ftpFile = this.ftpFile;
        Intrinsics.checkNotNullParameter(ftpFile, "$ftpFile");
        AppCompatImageView appCompatImageView = this.button;
        Intrinsics.checkNotNullParameter(appCompatImageView, "$this_apply");
        // Using the button's id instead of 0 keeps this event apart from the open event that
        // FtpFileOpenListener sends with code 0 for the same file.
        ServerSelectEvent serverSelectEvent = new ServerSelectEvent(appCompatImageView.getId(), ftpFile);
        ftpFileAdapter.viewModel.sendEvent(serverSelectEvent);
    }

    public FtpFileLinkListener(FtpFileAdapter owner, FtpFile ftpFile, AppCompatImageView button) {
        this.owner = owner;
        this.ftpFile = ftpFile;
        this.button = button;
    }
}
