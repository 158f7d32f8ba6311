package app.callbacks2;

import android.content.Context;
import android.media.MediaScannerConnection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.x_2;

import java.net.ServerSocket;

import sk.talberel.videoandmusic.App;
import sk.talberel.videoandmusic.models.FileInfo;

import tb.y_2;

@gb.e_2(f = "WifiDirect.kt", l = {}, m = "invokeSuspend", c = "sk.talberel.videoandmusic.utils.WifiDirect$receiveFile$1")
public final class ReceiveFileCoroutine extends gb.g_2 implements kb.p {
    public final WifiDirectHelper owner;
    public final Context context;
    public final FileInfo info;

    public ReceiveFileCoroutine(final Context context, final WifiDirectHelper wifiDirect, final FileInfo fileInfo, final eb.d_2<? super ReceiveFileCoroutine> continuation) {
        super(continuation);
        this.owner = wifiDirect;
        this.context = context;
        this.info = fileInfo;
    }

    @Override
    public final Object h(@NonNull final Object obj) {
        x_2.g(obj);
        try {
            try (final var outputStream = context.getContentResolver().openOutputStream(owner.viewModel.fileUri)) {
                if (outputStream == null) return bb.h_2.a;

                final var serverSocket = new ServerSocket(7777);
                final var inputStream = serverSocket.accept().getInputStream();

                final var fileSize = info.getSize();
                final var buffer = new byte[1024];
                int read;
                var totalBytesRead = 0;
                while ((read = inputStream.read(buffer, 0, buffer.length)) != -1) {
                    outputStream.write(buffer, 0, read);
                    totalBytesRead += read;
                    final var progress = (float) totalBytesRead * 100f / fileSize;
                    owner.viewModel.progress.i(progress);
                }
                MediaScannerConnection.scanFile(App.Helpers.getInstance(), new String[]{owner.viewModel.fileUri.getPath()}, null, null);
                owner.viewModel.completed.i(true);
                inputStream.close();
                outputStream.close();
                owner.serverSocket = serverSocket;
            }
        } catch (final Exception exception) {
            exception.printStackTrace();
            owner.viewModel.errorMessage.i(exception.getMessage());
        }
        return bb.h_2.a;
    }

    @NonNull
    @Override
    public final eb.d_2<bb.h_2> a(@Nullable final Object value, @Nullable final eb.d_2<?> continuation) {
        return (eb.d_2<bb.h_2>) (eb.d_2) new ReceiveFileCoroutine(context, owner, info, (eb.d_2) continuation);
    }

    @Override
    public final Object g(@NonNull final Object p1, @NonNull final Object p2) {
        return ((ReceiveFileCoroutine) (Object) a((y_2) p1, (eb.d_2) p2)).h(bb.h_2.a);
    }
}
