// Stand-in for the consent SDK (User Messaging Platform): follows the activity that shows a form.
package l7;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class h_2 implements Application.ActivityLifecycleCallbacks {
    private final j_2 form;
    private final Activity activity;

    public h_2(j_2 form, Activity activity) {
        this.form = form;
        this.activity = activity;
    }

    @Override public void onActivityCreated(Activity a, Bundle b) { }
    @Override public void onActivityStarted(Activity a) { }
    @Override public void onActivityResumed(Activity a) { }
    @Override public void onActivityPaused(Activity a) { }
    @Override public void onActivityStopped(Activity a) { }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (a == activity && form.f != null) {
            form.f.dismiss();
        }
    }
}
