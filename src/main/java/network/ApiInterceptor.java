package network;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import sk.talberel.videoandmusic.App;
import sk.talberel.videoandmusic.R;

/**
 * Adds to every request of the subtitle web service the user agent header that the service asks
 * its clients to send.
 */
public final class ApiInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        // header() replaces any X-User-Agent already set instead of adding a second one. The
        // string is read from resources on every request.
        Request request = chain.request().newBuilder()
                .header("X-User-Agent", App.Companion.getInstance().getString(R.string.subtitles_user_agent))
                .build();
        return chain.proceed(request);
    }
}
