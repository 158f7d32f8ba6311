/*
 * Runs as a coroutine body that opens a TCP connection to helper.hostAddress on port 5555, writes
 * the UTF-8 text "Init connection", then posts connectionInitialized as true and resets
 * helper.retryCount. A SocketException schedules a fresh copy of the same task on the IO
 * dispatcher and counts the attempt in helper.retryCount, which SendFileTask also increments and
 * resets. Once that count passes MAX_RETRIES, the exception message goes to errorMessage instead.
 * Any other exception is posted without a retry.
 */
package app.callbacks2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.ResultKt;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.Charset;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.text.Charsets;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "sk.talberel.videoandmusic.utils.WifiDirect$sendClientAddressToServer$1", f = "WifiDirect.kt", l = {}, m = "invokeSuspend")
public final class ClientAddressSender extends ContinuationImpl implements Function2 {
    // Each relaunch gets this same helper, so retryCount and the view model carry over from one
    // attempt to the next.
    public final WifiDirectHelper helper;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a new instance through create and runs its body at once with Unit as the resumed
        // value. The body never suspends and every return in it gives Unit.
        return ((ClientAddressSender) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
            // Rethrows if the resumed value is a Kotlin Result failure; invoke passes Unit, so on
            // that path it returns normally.
            ResultKt.throwOnFailure(result);
            // Declared outside the try so the finally block can close the socket whichever branch
            // ran, including after connect fails.
            Socket clientSocket = null;
            try {
                // bind(null) picks an ephemeral local port and any local address before
                // connecting. Port 5555 on helper.hostAddress carries only the greeting.
                Socket socket = new Socket();
                clientSocket = socket;
                socket.bind(null);
                clientSocket.connect(new InetSocketAddress(helper.hostAddress, 5555));
                OutputStream outputStream = clientSocket.getOutputStream();
                String message = "Init connection";
                Charset charset = Charsets.UTF_8;
                byte[] bytes = message.getBytes(charset);
                outputStream.write(bytes);
                // Success is posted and the counter reset before the stream is closed, so an
                // exception from close can still post an error or trigger a retry after success
                // was reported.
                helper.viewModel.connectionInitialized.postValue(Boolean.TRUE);
                helper.retryCount = 0;
                outputStream.close();
            } catch (SocketException e) {
                // Relaunch the attempt up to 30 times before reporting the error
                if(helper.retryCount++ <= WifiDirectHelper.MAX_RETRIES) {
                    // The relaunch is fire-and-forget in GlobalScope with a null continuation;
                    // this invocation returns right away and the finally block closes the failed
                    // socket.
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ClientAddressSender(helper, null));
                } else {
                    helper.retryCount = 0;
                    helper.viewModel.errorMessage.postValue(e.getMessage());
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                helper.viewModel.errorMessage.postValue(e2.getMessage());
            } finally {
                // Also runs after success; closing a socket that is already closed has no effect,
                // and any error from close is ignored.
                if (clientSocket != null) {
                    try {
                        clientSocket.close();
                    } catch (Exception unused) {
                    }
                }
            }
            return Unit.INSTANCE;
    }

    public ClientAddressSender(WifiDirectHelper helper, Continuation<? super ClientAddressSender> continuation) {
        super((Continuation) continuation);
        this.helper = helper;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClientAddressSender(
                helper,
                (Continuation<ClientAddressSender>) (Continuation<?>) continuation
        );
    }
}
