/*
 * Receiving side of a file transfer. The coroutine body opens the destination chosen in the view
 * model and listens on port 7777 for one sender. It copies the socket's bytes into the destination
 * while posting percent progress, then asks the media scanner to index the file and posts
 * completion. It uses the FileInfo received earlier for the expected size, sends errors to the
 * view model's error message, and closes both sockets through owner.finish() on every exit.
 */
package app.callbacks2;

import android.content.Context;
import android.media.MediaScannerConnection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import java.net.ServerSocket;

import sk.talberel.videoandmusic.App;
import sk.talberel.videoandmusic.models.FileInfo;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(f = "WifiDirect.kt", l = {}, m = "invokeSuspend", c = "sk.talberel.videoandmusic.utils.WifiDirect$receiveFile$1")
public final class ReceiveFileCoroutine extends ContinuationImpl implements Function2 {
    public final WifiDirectHelper owner;
    public final Context context;
    public final FileInfo info;

    public ReceiveFileCoroutine(final Context context, final WifiDirectHelper wifiDirect, final FileInfo fileInfo, final Continuation<Object> continuation) {
        super(continuation);
        this.owner = wifiDirect;
        this.context = context;
        this.info = fileInfo;
    }

    @Override
    public final Object invokeSuspend(@NonNull final Object result) {
        ResultKt.throwOnFailure(result);
        try {
            try (final var outputStream = context.getContentResolver().openOutputStream(owner.viewModel.fileUri)) {
                // With no stream to write to, the body returns without listening and posts neither
                // completion nor an error; finish() still runs.
                if (outputStream == null) return Unit.INSTANCE;

                final var serverSocket = new ServerSocket(7777);
                owner.serverSocket = serverSocket; // kept at once, so finish() closes it even when the write fails
                final var socket = serverSocket.accept();
                owner.connectedSocket = socket; // the sender's connection, closed by finish() as well
                final var inputStream = socket.getInputStream();

                final var fileSize = info.getSize();
                // Copies in 1024-byte chunks; read may return fewer bytes, and only that many are
                // written and counted.
                final var buffer = new byte[1024];
                int read;
                var totalBytesRead = 0L;
                // The loop ends only when the sender closes its side (-1 means end of stream);
                // reaching the expected size does not stop it.
                while ((read = inputStream.read(buffer, 0, buffer.length)) != -1) {
                    outputStream.write(buffer, 0, read);
                    totalBytesRead += read;
                    // Percent of the announced size after each chunk, so 3072 of 4096 bytes gives
                    // 75.0. It goes past 100 if more bytes arrive than were announced.
                    final var progress = (float) totalBytesRead * 100f / fileSize;
                    owner.viewModel.progress.postValue(progress);
                }
                // Runs only after the stream has ended, so the scanner sees the complete file.
                MediaScannerConnection.scanFile(App.Helpers.getInstance(), new String[]{owner.viewModel.fileUri.getPath()}, null, null);
                owner.viewModel.completed.postValue(true);
                inputStream.close();
                outputStream.close();
            }
        } catch (final Exception exception) {
            exception.printStackTrace();
            owner.viewModel.errorMessage.postValue(exception.getMessage());
        } finally {
            // Both sockets of this receive go however it ends, so the port is free for the next one.
            owner.finish();
        }
        return Unit.INSTANCE;
    }

    @NonNull
    @Override
    public final Continuation<Unit> create(@Nullable final Object value, @NonNull final Continuation<?> continuation) {
        // Fresh instance with the same context, owner and file info.
        return (Continuation<Unit>) (Continuation) new ReceiveFileCoroutine(context, owner, info, (Continuation) continuation);
    }

    @Override
    public final Object invoke(@NonNull final Object scope, @NonNull final Object completion) {
        // Creates a new instance and runs one whole receive in this call.
        return ((ReceiveFileCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
