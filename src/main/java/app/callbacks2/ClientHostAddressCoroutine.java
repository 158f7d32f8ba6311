/*
 * Group-owner side of the Wi-Fi Direct handshake. The coroutine body blocks on port 5555 until one
 * peer connects, stores that peer's IP on the shared WifiDirectHelper and tells the view model
 * that the link is up; any failure is posted as the error message instead. ConnectionInfoHandler
 * launches it on the IO dispatcher, because accept() holds the thread until a client arrives.
 */
package app.callbacks2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import java.net.ServerSocket;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(f = "WifiDirect.kt", l = {}, m = "invokeSuspend", c = "sk.talberel.videoandmusic.utils.WifiDirect$getClientHostAddress$1")
public final class ClientHostAddressCoroutine extends ContinuationImpl implements Function2 {
    public final WifiDirectHelper owner;

    public ClientHostAddressCoroutine(final WifiDirectHelper owner, final Continuation<Object> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NonNull final Object result) {
        // If the coroutine was resumed with a failure, this rethrows it before any socket is
        // opened.
        ResultKt.throwOnFailure(result);
        try {
            final var serverSocket = new ServerSocket(5555);
            owner.serverSocket = serverSocket; // kept at once, so the finally below closes it when accept fails
            final var clientSocket = serverSocket.accept();
            // On this side hostAddress names the client, while on a client ConnectionInfoHandler
            // sets it to the group owner's address.
            owner.hostAddress = clientSocket.getInetAddress().getHostAddress();
            clientSocket.close(); // only its address was needed
            // postValue rather than setValue, because this runs off the main thread.
            owner.viewModel.connected.postValue(true);
        } catch (@NonNull final Exception exception) {
            exception.printStackTrace();
            owner.viewModel.errorMessage.postValue(exception.getMessage());
        } finally {
            if (owner.serverSocket != null) {
                try {
                    owner.serverSocket.close();
                } catch (final Exception ignored) {}
            }
        }
        return Unit.INSTANCE;
    }

    @NonNull
    @Override
    public final Continuation<Unit> create(@Nullable final Object value, @NonNull final Continuation<?> continuation) {
        // Returns a fresh instance bound to the same owner; the value argument is not used.
        return (Continuation<Unit>) (Continuation) new ClientHostAddressCoroutine(owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(@NonNull final Object scope, @NonNull final Object completion) {
        // Builds a new instance and runs its whole body at once, so each launch performs one full
        // accept cycle.
        return ((ClientHostAddressCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
