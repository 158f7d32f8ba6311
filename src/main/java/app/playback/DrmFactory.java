/*
 * Supplies ExoMediaDrm instances by UUID and also forwards surface size changes to a
 * PlayerListener. acquireExoMediaDrm tries the framework DRM first. On any Exception it logs the
 * UUID and returns a DummyExoMediaDrm, so callers get an instance rather than a thrown Exception.
 */
package app.playback;

import android.media.UnsupportedSchemeException;

import java.util.UUID;

import drm.DummyExoMediaDrm;
import drm.ExoMediaDrm;
import drm.FrameworkMediaDrm;
import drm.UnsupportedDrmException;
import util.Log;
import util.ResultPublisher;

public final class DrmFactory implements ResultPublisher.Listener, ExoMediaDrm.Provider {

    @Override
    public void invoke(Object el) {
        PlayerListener listener = ((PlayerListener) el);
        listener.onSurfaceSizeChanged();
    }


    @Override
    public ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        UnsupportedDrmException cause;
        try {
            // Any Exception from the framework constructor, including UnsupportedSchemeException,
            // leads to the fallback below instead of propagating.
            return new FrameworkMediaDrm(uuid);
        } catch (UnsupportedSchemeException e) {
            try {
                throw new UnsupportedDrmException(e);
            } catch (UnsupportedDrmException e2) {
                cause = e2;
            }
        } catch (Exception e3) {
            try {
                throw new UnsupportedDrmException(e3);
            } catch (UnsupportedDrmException e4) {
                cause = e4;
            }
        }
        // Reached only through one of the catch blocks; the message names the UUID whose scheme
        // could not be created.
        Log.error("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");

        return new DummyExoMediaDrm();
    }

    public DrmFactory() {}

    /**
     * The event time and sizes are not stored; invoke reports no values to the listener.
     */
    public DrmFactory(PlayerListener.EventTime eventTime, int width, int height) {}
}
