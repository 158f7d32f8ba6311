/*
 * Receives the metadata that comes before a file transfer. The coroutine body listens on
 * FILE_INFO_PORT for one connection, reads a single serialized object and posts it to the view
 * model's fileInfo when it is a FileInfo; anything else ends as an error message. The server
 * socket is stored on WifiDirectHelper and closed in the finally block, so the port is released
 * however the run ends.
 */
package app.callbacks2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.net.ServerSocket;

import sk.talberel.videoandmusic.models.FileInfo;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(f = "WifiDirect.kt", l = {}, m = "invokeSuspend", c = "sk.talberel.videoandmusic.utils.WifiDirect$receiveFileInfo$1")
public final class ReceiveFileInfoCoroutine extends ContinuationImpl implements Function2 {
    public final WifiDirectHelper owner;

    public ReceiveFileInfoCoroutine(final WifiDirectHelper owner, final Continuation<Object> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NonNull final Object result) {
        ResultKt.throwOnFailure(result);
        try {
            final var serverSocket = new ServerSocket(WifiDirectHelper.FILE_INFO_PORT);
            owner.serverSocket = serverSocket; // kept at once, so the finally below closes it when accept or read fails
            // accept() blocks until the sender connects, and only one connection is taken per run.
            final var inputStream = serverSocket.accept().getInputStream();
            final var objectInputStream = new ObjectInputStream(inputStream) {
                // Only the file info is read: a stream of any other class is refused before it is loaded.
                @Override
                protected Class<?> resolveClass(final ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    // resolveClass runs for every class descriptor in the stream, superclasses and
                    // object fields included. So FileInfo must not gain a serializable parent, an
                    // array field or an object field of another class. Strings are written without
                    // a descriptor and still pass.
                    if (!FileInfo.class.getName().equals(desc.getName())) throw new InvalidClassException(desc.getName(), "not a file info");
                    return super.resolveClass(desc);
                }
            };

            final var received = objectInputStream.readObject();
            // A null written by the sender never reaches the filter and ends here as unknown data.
            if (received instanceof FileInfo) {
                ((MutableLiveData) owner.viewModel.fileInfo).postValue((FileInfo) received);
            } else {
                owner.viewModel.errorMessage.postValue("Unknown data received.");
            }

            // On success, closing the socket's input stream also closes the accepted socket.
            objectInputStream.close();
            inputStream.close();
        } catch (final Exception exception) {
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
        // Fresh instance bound to the same owner; the value argument is not used.
        return (Continuation<Unit>) (Continuation) new ReceiveFileInfoCoroutine(owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(@NonNull final Object scope, @NonNull final Object completion) {
        // Creates a new instance and runs one whole receive in this call.
        return ((ReceiveFileInfoCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
