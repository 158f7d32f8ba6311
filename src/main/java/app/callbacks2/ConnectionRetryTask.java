/*
 * When run, launches ClientAddressSender for the shared WifiDirectHelper on the IO dispatcher in
 * the global scope. The blocking work stays off the main thread and is not bound to any lifecycle.
 */
package app.callbacks2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class ConnectionRetryTask implements Runnable {
    public final WifiDirectHelper owner;

    public ConnectionRetryTask(final WifiDirectHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClientAddressSender(owner, null));
    }
}
