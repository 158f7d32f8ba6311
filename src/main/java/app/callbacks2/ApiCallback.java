package app.callbacks2;

import androidx.annotation.NonNull;

import nc.b_2;
import nc.c0_2;

import t7.j_2;

public final class ApiCallback implements nc.d_2<Object> {
    public final j_2<Object> emitter;

    public ApiCallback(final j_2<Object> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void a(@NonNull final b_2<Object> call, @NonNull final c0_2<Object> response) {
        if (response.b == null) {
            emitter.b(new Exception(response.a.v + " : " + response.a.w));
        } else {
            emitter.c(response.b);
        }
    }

    @Override
    public final void b(@NonNull final b_2<Object> call, @NonNull final Throwable t) {
        emitter.b(new Exception(t));
    }
}
