/*
 * Click handler that FtpFileAdapter attaches only to directory rows. It wraps the captured FtpFile
 * in a ServerSelectEvent with code 0 and sends it through the adapter's view model.
 */
package adapters;

import android.view.View;

import ftp.FtpFile;

import kotlin.jvm.internal.Intrinsics;

import model.ServerSelectEvent;

public final class FtpFileOpenListener implements View.OnClickListener {
    public final FtpFileAdapter owner;
    public final FtpFile ftpFile;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FtpFileAdapter ftpFileAdapter = this.owner;
        // Fails with an exception if either captured field is null, so no event goes out in that
        // case.
        Intrinsics.checkNotNullParameter(ftpFileAdapter, "this$0");
        FtpFile ftpFile = this.ftpFile;
        Intrinsics.checkNotNullParameter(ftpFile, "$ftpFile");
        ServerSelectEvent serverSelectEvent = new ServerSelectEvent(0, ftpFile);
        ftpFileAdapter.viewModel.sendEvent(serverSelectEvent);
    }

    public FtpFileOpenListener(FtpFileAdapter owner, FtpFile ftpFile) {
        this.owner = owner;
        this.ftpFile = ftpFile;
    }
}
