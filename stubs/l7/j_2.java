// Stand-in for the consent SDK (User Messaging Platform): a loaded consent form. The stand-in
// never loads one; this holds the state that showing a form uses.
package l7;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class j_2 implements d9.a_2 {
    public final Application a;
    public final Host b = new Host();
    public Dialog f;
    public final FormView g;
    public final AtomicBoolean h = new AtomicBoolean(false);
    public final AtomicReference<Object> j = new AtomicReference<>();
    public final AtomicReference<Object> k = new AtomicReference<>();

    public j_2(Application application) {
        this.a = application;
        this.g = new FormView(application);
    }

    public static final class Host {
        public Activity a;
    }

    public static final class FormView extends View {
        public FormView(Context context) {
            super(context);
        }

        public void a(String event, String args) {
        }
    }
}
