// Stand-in for the consent SDK (User Messaging Platform): loads the consent form. The stand-in
// has no form to show, so loading always fails.
package d9;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class d_2 {
    public interface b_2 {
        void a(d9.a_2 form);
    }

    public interface a_2 {
        void a(Object formError);
    }

    public static void a(Context context, b_2 onLoaded, a_2 onFailed) {
        new Handler(Looper.getMainLooper()).post(() -> onFailed.a(new l7.t0_2("No consent form is available.", 1)));
    }
}
