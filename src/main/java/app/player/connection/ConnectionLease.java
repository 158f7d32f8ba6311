/*
 * Tracks one call's use of a pooled HTTP connection and of the exchange running on it, and decides
 * when the connection goes back to the pool. The connection pool object is the lock for the shared
 * state: cancelling, exchange completion and release read or change the fields under it and do
 * socket work after leaving it. An exchange reports the end of its request and response through
 * exchangeMessageDone; once both are done the exchange is cleared, and the connection is released
 * when no more exchanges are allowed or release is forced. Releasing removes this lease's weak
 * reference from the connection and may evict the now idle connection, returning its socket to
 * close.
 */
package app.player.connection;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import http.Call;
import http.CallImpl;
import http.EventListener;
import http.HttpClient;
import http.Request;
import httpinternal.InternalAccess;
import httpinternal.Util;
import pooling.ConnectionPool;
import timeouts.WatchdogTimeout;

/**
 * A call's lease on a single HTTP connection.
 */
public final class ConnectionLease {

    @Nullable
    public Object callStackTrace;
    public Request request;
    public ConnectionFinder exchangeFinder;
    public PooledConnection connection;
    @Nullable
    public Exchange stream;
    /**
     * Set when the current exchange finishes its request or response; exchangeMessageDone uses
     * them so each half triggers a release attempt only on its first report.
     */
    public boolean exchangeRequestDone;
    public boolean exchangeResponseDone;
    public boolean canceled = false;
    public boolean timeoutEnabled = false;

    /**
     * True if a new exchange will not be allowed.
     */
    public boolean noMoreExchanges = false;

    /**
     * When the watchdog fires, the call is cancelled the same way as an explicit cancelCall.
     */
    public final WatchdogTimeout callTimeout = new WatchdogTimeout() {

        @Override
        public final void timedOut() {
            cancelCall();
        }
    };

    public final HttpClient client;
    public final PooledConnections connectionPool;
    public final Call call;
    public final EventListener eventListener;

    public ConnectionLease(HttpClient client, CallImpl call) {
        this.client = client;
        InternalAccess internal = InternalAccess.instance;
        ConnectionPool pool = client.connectionPool;
        // getClass() here only forces a null check on the internal access instance.
        internal.getClass();
        // The pool's delegate must be a PooledConnections; it is the lock object for every
        // synchronized block in this class.
        this.connectionPool = (PooledConnections) pool.delegate;
        this.call = call;
        this.eventListener = (EventListener) client.eventListenerFactory.eventListener;
        this.callTimeout.timeout(0, TimeUnit.MILLISECONDS);
    }

    public final void cancelCall() {
        // Copy the references under the lock, then cancel outside of it.
        Exchange localStream;
        PooledConnection allocatedConnection;
        // The lock is held only to set canceled and read the stream and connection, so the socket
        // or codec work below runs without holding the pool.
        synchronized (connectionPool) {
            canceled = true;
            localStream = stream;
            // A connection the finder is still setting up takes priority over the assigned one, so
            // a cancel during connect closes the socket being connected.
            allocatedConnection = this.exchangeFinder != null && this.exchangeFinder.connectingConnection != null ? this.exchangeFinder.connectingConnection : this.connection;
        }

        // An active exchange is cancelled through its codec; the raw socket is closed only when
        // there is no exchange.
        if (localStream != null) {
            localStream.codec.cancel();
        } else if (allocatedConnection != null) {
            Util.closeQuietly(allocatedConnection.rawSocket);
        }
    }

    /**
     * Removes this lease from its connection. Returns the socket to close if the now idle connection was evicted from the pool.
     */
    @Nullable
    public final Socket releaseConnection() {
        // Callers must hold the connectionPool lock, because notifyAll below requires it. The
        // lease is found by comparing each weak reference's target with this.
        int index = -1;
        for (int i = 0, size = this.connection.leases.size(); i < size; i++) {
            Reference<?> reference = (Reference<?>) this.connection.leases.get(i);
            if (reference.get() == this) {
                index = i;
                break;
            }
        }

        // Not finding this lease means the connection's lease list and this.connection disagree.
        if (index == -1) throw new IllegalStateException();

        PooledConnection released = this.connection;
        released.leases.remove(index);
        this.connection = null;

        // When the last lease leaves, the connection is marked idle from now.
        if (released.leases.isEmpty()) {
            released.idleAtNanos = System.nanoTime();
            PooledConnections connectionPool = this.connectionPool;

            connectionPool.getClass();
            boolean removed = false;
            // A connection that takes no new exchanges, or a pool keeping no idle connections, is
            // evicted and its socket returned for the caller to close; otherwise threads waiting
            // on the pool are woken.
            if (released.noNewExchanges || connectionPool.maxIdleConnections == 0) {
                connectionPool.connections.remove(released);
                removed = true;
            } else {
                connectionPool.notifyAll();
            }
            if (removed) {
                return released.socket;
            }
        }

        return null;
    }

    /**
     * Clears the current exchange under the lock; it is an error once no more exchanges are
     * allowed.
     */
    public final void detachStream() {
        synchronized (connectionPool) {
            if (this.noMoreExchanges) {
                throw new IllegalStateException();
            }

            this.stream = null;
        }
    }

    @Nullable
    public final IOException exchangeMessageDone(Exchange exchange, boolean requestDone, boolean responseDone, @Nullable IOException e) {
        // Returns e, possibly replaced by a timeout error from maybeReleaseConnection. Example: a
        // report with requestDone only marks the request done, but with the response pending
        // nothing is released; a later report with responseDone finds both halves done, counts a
        // success on the connection, clears the stream and tries to release.
        boolean releaseConnection = false;
        synchronized (connectionPool) {
            // Another exchange has already replaced this one, so nothing to do.
            if (exchange != this.stream) return e;

            if (requestDone) {
                releaseConnection = !exchangeRequestDone;
                exchangeRequestDone = true;
            }

            if (responseDone) {
                if (!exchangeResponseDone) releaseConnection = true;
                exchangeResponseDone = true;
            }

            // releaseConnection survives only if this report completed the pair; a repeated report
            // for a half already done does not release again.
            if (exchangeRequestDone && exchangeResponseDone && releaseConnection) {
                exchange.connection().successCount++;
                this.stream = null;
            } else {
                releaseConnection = false;
            }
        }

        if (releaseConnection) {
            // force is false, so the connection itself is given up only if noMoreExchanges is
            // already set.
            return maybeReleaseConnection(e, false);
        }

        return e;
    }

    /**
     * Releases the connection if it is no longer needed. With {@code force} the exchange must already be detached.
     */
    @Nullable
    public final IOException maybeReleaseConnection(@Nullable IOException e, boolean force) {
        Socket socket = null;
        PooledConnection released = null;
        boolean callReleased = false;
        synchronized (connectionPool) {
            // Forcing while an exchange is active is refused, because the connection is still
            // carrying it.
            if (force && stream != null) {
                throw new IllegalStateException("cannot release connection while it is in use");
            }
            released = connection;
            // The lease leaves the connection only when there is one, no exchange is active, and
            // either force is set or no more exchanges are allowed.
            socket = released != null && stream == null && (force || noMoreExchanges) ? releaseConnection() : null;
            // released stays non-null only when the connection was actually given up.
            if (connection != null) released = null;
            // The call as a whole is finished once no more exchanges are allowed and none is
            // active.
            callReleased = noMoreExchanges && stream == null;
        }
        // The evicted socket, if any, is closed outside the lock.
        Util.closeQuietly(socket);

        if (released != null) {
            eventListener.getClass();
        }

        if (callReleased) {
            // When timeoutEnabled is false and callTimeout.exit() reports true, the returned error
            // becomes an InterruptedIOException "timeout" with any original error as its cause.
            if (!timeoutEnabled && callTimeout.exit()) {
                InterruptedIOException timeoutException = new InterruptedIOException("timeout");
                if (e != null) {
                    timeoutException.initCause(e);
                }
                e = timeoutException;
            }
            eventListener.getClass();
        }

        return e;
    }

    public final boolean isCanceled() {
        // Read under the pool lock so a cancel made on another thread is seen.
        synchronized (connectionPool) {
            return canceled;
        }
    }

    @Nullable
    public final IOException noNewExchangesOnConnection(@Nullable IOException e) {
        synchronized (connectionPool) {
            // With this flag set, the release below gives up the connection as soon as no exchange
            // is active.
            this.noMoreExchanges = true;
        }
        return maybeReleaseConnection(e, false);
    }

    /**
     * Weak reference to a lease that also carries a captured stack trace, so the connection's
     * lease list does not by itself keep the lease alive.
     */
    public static final class CallReference extends WeakReference<ConnectionLease> {

        public final Object callStackTrace;

        public CallReference(ConnectionLease referent, Object callStackTrace) {
            super(referent);
            this.callStackTrace = callStackTrace;
        }
    }
}
