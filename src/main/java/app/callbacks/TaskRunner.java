/*
 * Runnable that branches on kind. 0 schedules an ExtractorsCallback that retries every stored task
 * of a TransferContext, and 1 delivers a pending dispatcher call once. Every other kind syncs a
 * dropdown delegate's icon with whether its popup is showing.
 */
package app.callbacks;

import dispatch.Callback;
import dispatch.EventDispatcher;
import textfield.DropdownIconDelegate;

public final class TaskRunner implements Runnable {
    public final int kind;

    public final Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TransferContext transfer = (TransferContext) this.target;
                ExtractorsCallback callback = new ExtractorsCallback(transfer);
                transfer.scheduler.schedule(callback);
                return;
            case 1:
                // The done flag limits delivery to once per PendingCall; a call whose callback is
                // null is still removed and marked done.
                if (!((EventDispatcher.PendingCall) this.target).done) {
                    Callback receiver = ((EventDispatcher.PendingCall) this.target).callback;
                    if (receiver != null) {
                        receiver.deliver(((EventDispatcher.PendingCall) this.target).value);
                    }
                    ((EventDispatcher.PendingCall) this.target).outer.pendingCalls.remove((EventDispatcher.PendingCall) this.target);
                    ((EventDispatcher.PendingCall) this.target).done = true;
                }
                return;
            default:
                DropdownIconDelegate delegate = (DropdownIconDelegate) this.target;
                boolean popupShowing = delegate.autoCompleteTextView.isPopupShowing();
                delegate.setIconChecked(popupShowing);
                // The popup state is read once, so the icon and the stored flag always get the
                // same value.
                delegate.popupShowing = popupShowing;
                return;
        }
    }
}
