package app.callbacks2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.c0_2;

import com.google.android.gms.internal.ads.x_2;

import java.io.ObjectInputStream;
import java.net.ServerSocket;

import sk.talberel.videoandmusic.models.FileInfo;

import tb.y_2;

@gb.e_2(f = "WifiDirect.kt", l = {}, m = "invokeSuspend", c = "sk.talberel.videoandmusic.utils.WifiDirect$receiveFileInfo$1")
public final class ReceiveFileInfoCoroutine extends gb.g_2 implements kb.p {
    public final WifiDirectHelper owner;

    public ReceiveFileInfoCoroutine(final WifiDirectHelper owner, final eb.d_2<? super ReceiveFileInfoCoroutine> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object h(@NonNull final Object obj) {
        x_2.g(obj);
        try {
            final var serverSocket = new ServerSocket(6666);
            final var inputStream = serverSocket.accept().getInputStream();
            final var objectInputStream = new ObjectInputStream(inputStream);

            final var received = objectInputStream.readObject();
            if (received instanceof FileInfo) {
                ((c0_2) owner.viewModel.fileInfo).i((FileInfo) received);
            } else {
                owner.viewModel.errorMessage.i("Unknown data received.");
            }

            objectInputStream.close();
            inputStream.close();
            owner.serverSocket = serverSocket;
        } catch (final Exception exception) {
            exception.printStackTrace();
            owner.viewModel.errorMessage.i(exception.getMessage());
        } finally {
            if (owner.serverSocket != null) {
                try {
                    owner.serverSocket.close();
                } catch (final Exception ignored) {}
            }
        }
        return bb.h_2.a;
    }

    @NonNull
    @Override
    public final eb.d_2<bb.h_2> a(@Nullable final Object value, @Nullable final eb.d_2<?> continuation) {
        return (eb.d_2<bb.h_2>) (eb.d_2) new ReceiveFileInfoCoroutine(owner, (eb.d_2) continuation);
    }

    @Override
    public final Object g(@NonNull final Object p1, @NonNull final Object p2) {
        return ((ReceiveFileInfoCoroutine) (Object) a((y_2) p1, (eb.d_2) p2)).h(bb.h_2.a);
    }
}
