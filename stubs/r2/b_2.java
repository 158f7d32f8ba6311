// Stand-in for the billing SDK (Google Play Billing): the client state that the purchase flow reads. The
// stand-in supports every feature; its store answers unpaid (see k_2).
package r2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public abstract class b_2 {
    /** The library version sent with a purchase. */
    public String b = "6.0.1";
    /** The handler results are posted on. */
    public final Handler c = new Handler(Looper.getMainLooper());
    public Context e;
    public boolean h = true, j = true, k = true, l = true, m = true, n = true, o = true, p = true, q = false;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Whether the client is connected. */
    public abstract boolean e();

    /** Starts the connection. */
    public abstract void f(playbilling.ConnectionListener listener);

    /** Runs a request to the store off the main thread. */
    public Future<?> i(Callable<?> callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        // The timeout is ignored, so onTimeout never runs here, unlike in the SDK.
        return executor.submit(callable);
    }
}
