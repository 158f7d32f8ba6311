package app.callbacks;

import dispatch.Callback;
import dispatch.EventDispatcher;
import textfield.DropdownIconDelegate;

/**
 * The value of kind decides how target is cast in run; a mismatched pair causes a
 * ClassCastException.
 */
public final class TaskRunner implements Runnable {
    public final int kind;

    public final Object target;

    public TaskRunner(int n, Object obj) {
        this.kind = n;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TransferContext c = (TransferContext) this.target;
                ExtractorsCallback callback = new ExtractorsCallback(c);
                c.scheduler.schedule(callback);
                return;
            case 1:
                // The done flag makes delivery happen at most once, even if this runnable runs
                // again.
                if (!((EventDispatcher.PendingCall) this.target).done) {
                    Callback f = ((EventDispatcher.PendingCall) this.target).callback;
                    if (f != null) {
                        f.deliver(((EventDispatcher.PendingCall) this.target).value);
                    }
                    ((EventDispatcher.PendingCall) this.target).outer.pendingCalls.remove((EventDispatcher.PendingCall) this.target);
                    ((EventDispatcher.PendingCall) this.target).done = true;
                }
                return;
            default:
                DropdownIconDelegate q = (DropdownIconDelegate) this.target;
                // Keeps the icon state and the cached flag in step with the popup's actual
                // visibility.
                boolean popupShowing = q.autoCompleteTextView.isPopupShowing();
                q.setIconChecked(popupShowing);
                q.popupShowing = popupShowing;
                return;
        }
    }
}
