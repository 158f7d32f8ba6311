package app.callbacks2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.x_2;

import java.net.ServerSocket;

import tb.y_2;

@gb.e_2(f = "WifiDirect.kt", l = {}, m = "invokeSuspend", c = "sk.talberel.videoandmusic.utils.WifiDirect$getClientHostAddress$1")
public final class ClientHostAddressCoroutine extends gb.g_2 implements kb.p {
    public final WifiDirectHelper owner;

    public ClientHostAddressCoroutine(final WifiDirectHelper owner, final eb.d_2<? super ClientHostAddressCoroutine> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object h(@NonNull final Object obj) {
        x_2.g(obj);
        try {
            final var serverSocket = new ServerSocket(5555);
            final var clientSocket = serverSocket.accept();
            owner.hostAddress = clientSocket.getInetAddress().getHostAddress();
            owner.viewModel.connected.i(true);
            owner.serverSocket = serverSocket;
        } catch (@NonNull final Exception exception) {
            exception.printStackTrace();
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
        return (eb.d_2<bb.h_2>) (eb.d_2) new ClientHostAddressCoroutine(owner, (eb.d_2) continuation);
    }

    @Override
    public final Object g(@NonNull final Object p1, @NonNull final Object p2) {
        return ((ClientHostAddressCoroutine) (Object) a((y_2) p1, (eb.d_2) p2)).h(bb.h_2.a);
    }
}
