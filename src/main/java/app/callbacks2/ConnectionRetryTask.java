package app.callbacks2;

import tb.i0_2;
import tb.s0_2;

public final class ConnectionRetryTask implements Runnable {
    public final WifiDirectHelper owner;

    public ConnectionRetryTask(final WifiDirectHelper owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        androidx.activity.p.c(s0_2.t, i0_2.b, new ConnectToHostCoroutine(owner, null), 2);
    }
}
