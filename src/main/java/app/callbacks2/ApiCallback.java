/*
 * Completes a Play services task from one Retrofit call, so callers can wait on emitter.getTask()
 * instead of Retrofit callbacks. A response with a body becomes the task's result. A missing body
 * or a failed call becomes an exception.
 */
package app.callbacks2;

import androidx.annotation.NonNull;

import retrofit2.Call;
import retrofit2.Response;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ApiCallback implements retrofit2.Callback<Object> {
    public final TaskCompletionSource<Object> emitter;

    public ApiCallback(final TaskCompletionSource<Object> emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onResponse(@NonNull final Call<Object> call, @NonNull final Response<Object> response) {
        if (response.body() == null) {
            // Retrofit leaves body() null for a non-2xx response and for an empty success body, so
            // both fail the task with a message such as "404 : Not Found".
            emitter.setException(new Exception(response.code() + " : " + response.message()));
        } else {
            emitter.setResult(response.body());
        }
    }

    @Override
    public final void onFailure(@NonNull final Call<Object> call, @NonNull final Throwable t) {
        // Network and conversion errors arrive here, and wrapping keeps the Throwable as the
        // cause.
        emitter.setException(new Exception(t));
    }
}
