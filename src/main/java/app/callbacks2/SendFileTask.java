/*
 * Runs as a coroutine body that streams the content at helper.viewModel.fileUri to
 * helper.hostAddress on port 7777 in 1024-byte chunks. After each chunk it posts percent progress,
 * and it posts fileSent once the source is exhausted. The socket is stored in
 * helper.connectedSocket, which the failure path closes. A SocketException relaunches a fresh task
 * with the same context and fileInfo, sharing helper.retryCount with ClientAddressSender. Other
 * exceptions post their message to errorMessage.
 */
package app.callbacks2;

import android.content.Context;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import sk.talberel.videoandmusic.models.FileInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "sk.talberel.videoandmusic.utils.WifiDirect$sendFile$1", f = "WifiDirect.kt", l = {}, m = "invokeSuspend")
public final class SendFileTask extends ContinuationImpl implements Function2 {
    public final FileInfo fileInfo;
    // Used only for its ContentResolver, and passed on so a retry can reopen the source.
    public final Context context;
    public final WifiDirectHelper helper;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Same pattern as in ClientAddressSender: a fresh instance from create runs at once with
        // Unit and returns Unit.
        return ((SendFileTask) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            try {
                // Bytes are read from the view model's fileUri, while the progress total comes
                // from fileInfo. If the provider gives no stream, the task ends with nothing
                // posted.
                InputStream inputStream = context.getContentResolver().openInputStream(helper.viewModel.fileUri);
                if (inputStream == null) return Unit.INSTANCE;
                try {
                    Socket socket = new Socket();
                    helper.connectedSocket = socket; // kept at once, so a failed attempt closes it below
                    socket.bind(null);
                    socket.connect(new InetSocketAddress(helper.hostAddress, 7777));
                    OutputStream outputStream = socket.getOutputStream();
                    // Worked example: with fileSize 4096, after two full chunks totalSentBytes is
                    // 2048 and 2048 * 100 / 4096 posts 50.0. The division is done in float, so a
                    // fileSize of 0 posts Infinity rather than throwing, and a size that differs
                    // from the stream length lets the value end away from 100.
                    long fileSize = fileInfo.getSize();
                    byte[] buffer = new byte[1024];
                    long totalSentBytes = 0;
                    while (true) {
                        // read may return fewer than 1024 bytes, so only the first read bytes are
                        // written and counted; -1 marks the end of the stream.
                        int read = inputStream.read(buffer, 0, buffer.length);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                        totalSentBytes += (long) read;
                        helper.viewModel.sendProgress.postValue(totalSentBytes * 100.0F / fileSize);
                    }
                    // fileSent is posted before flush and close, so a failure while flushing still
                    // reaches the catch below after success was reported.
                    helper.retryCount = 0;
                    helper.viewModel.fileSent.postValue(true);
                    outputStream.flush();
                    // Closing the socket's output stream also closes the socket itself.
                    outputStream.close();
                    inputStream.close();
                } catch (Throwable e) {
                    // Close the stream, attaching the failure, then pass the failure on
                    CloseableKt.closeFinally(helper.connectedSocket, e);
                    CloseableKt.closeFinally(inputStream, e);
                    // The rethrow sends a SocketException, including a refused connect, to the
                    // retry branch, and any other Exception to the generic branch.
                    throw e;
                }
                // On success the input stream was already closed after the copy loop, and closing
                // a Closeable a second time has no effect.
                CloseableKt.closeFinally(inputStream, (Throwable) null);
            } catch (SocketException e) {
                // Relaunch the transfer up to 30 times before reporting the error
                if(helper.retryCount++ <= WifiDirectHelper.MAX_RETRIES) {
                    // The new task reopens the input stream and connects a new socket, so a retry
                    // sends the file again from its first byte.
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SendFileTask(this.context, helper, this.fileInfo, null));
                } else {
                    helper.retryCount = 0;
                    helper.viewModel.errorMessage.postValue(e.getMessage());
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                helper.viewModel.errorMessage.postValue(e2.getMessage());
            }
            return Unit.INSTANCE;
    }

    public SendFileTask(Context context, WifiDirectHelper helper, FileInfo fileInfo, Continuation<? super SendFileTask> continuation) {
        super((Continuation) continuation);
        this.context = context;
        this.helper = helper;
        this.fileInfo = fileInfo;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SendFileTask(
            context,
            helper,
            this.fileInfo,
            (Continuation<SendFileTask>) (Continuation<?>) continuation
        );
    }
}
