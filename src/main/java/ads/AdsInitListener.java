package ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import sk.talberel.videoandmusic.App;

/**
 * Marks the ad SDK as initialised, then resumes the load that asked for the initialisation.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public final App app;
    /**
     * Resumes the load that asked for the initialisation.
     */
    public final Function0<Unit> callback;

    public AdsInitListener(App app, Function0<Unit> callback) {
        this.app = app;
        this.callback = callback;
    }

    /**
     * The status is not read, so the flag is set whatever each adapter reports.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // Set before the callback, which re-runs the load that checks this flag.
        app.adsInitialized = true;
        callback.invoke();
    }
}
