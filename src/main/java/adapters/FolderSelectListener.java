/*
 * Click handler holding one FolderAdapter and one Folder. When clicked, it checks both are
 * non-null, then sends a ServerSelectEvent with code 0 for the folder through the adapter view
 * model's sendEvent.
 */
package adapters;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import model.Folder;
import model.ServerSelectEvent;

public final class FolderSelectListener implements View.OnClickListener {
    public final FolderAdapter owner;
    public final Folder folder;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FolderAdapter folderAdapter = this.owner;
        Intrinsics.checkNotNullParameter(folderAdapter, "this$0");
        Folder folder = this.folder;
        Intrinsics.checkNotNullParameter(folder, "$folderWithStats");
        // Code 0 is the same value FolderClickListener sends, so a receiver sees no difference
        // between events from the two listeners.
        ServerSelectEvent serverSelectEvent = new ServerSelectEvent(0, folder);
        folderAdapter.viewModel.sendEvent(serverSelectEvent);
    }

    public FolderSelectListener(FolderAdapter owner, Folder folder) {
        this.owner = owner;
        this.folder = folder;
    }
}
