// Stand-in for the billing SDK (Google Play Billing): the billing client. The stand-in's store knows the app's
// products but holds no purchase for this user: it answers unpaid.
package playbilling;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class PlayBillingClient extends r2.b_2 {
    public final Context context;
    public final PurchaseUpdateListener purchasesUpdatedListener;
    public boolean productDetailsSupported = true;
    public boolean acknowledgeSupported = true;
    private boolean ready;
    private final Handler callbackHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * enablePendingPurchases is ignored.
     */
    public PlayBillingClient(boolean enablePendingPurchases, Context context, PurchaseUpdateListener listener) {
        this.context = context;
        this.e = context;
        this.purchasesUpdatedListener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * This always succeeds and never reports onDisconnected, unlike the SDK, which binds to the
     * Play Store and can fail.
     */
    public void startConnection(ConnectionListener listener) {
        callbackHandler.post(() -> {
            ready = true;
            listener.onSetupFinished(StandardResults.OK);
        });
    }

    @Override
    public boolean e() {
        return isReady();
    }

    @Override
    public void f(ConnectionListener listener) {
        startConnection(listener);
    }

    public Handler getCallbackHandler() {
        return callbackHandler;
    }

    public ResponseResult getConnectionResult() {
        return ready ? StandardResults.OK : StandardResults.CLIENT_NOT_READY;
    }

    /** Runs the task off the main thread; the timeout runs if it has not finished in time. */
    public Future<?> runAsync(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        Future<?> future = executor.submit(task);
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }
}
