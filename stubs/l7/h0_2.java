// Stand-in for the consent SDK (User Messaging Platform): the main-thread handler.
package l7;

import android.os.Handler;
import android.os.Looper;

public final class h0_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
