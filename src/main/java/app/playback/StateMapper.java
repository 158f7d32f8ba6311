/*
 * Groups several small hooks: a DRM session reference whose release does nothing, a component
 * factory, a dropped-frames dispatch to PlayerListener, and two static utilities. The constructor
 * arguments are not stored. create hands the container to a static helper of
 * FirebaseInstallationsRegistrar and returns its result unchanged.
 */
package app.playback;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.util.HashMap;

import components.ComponentContainer;
import components.ComponentFactory;
import drm.DrmSessionManager;
import util.ResultPublisher;

public final class StateMapper implements ResultPublisher.Listener, DrmSessionManager.DrmSessionReference, ComponentFactory {

    public StateMapper() {}

    public StateMapper(int droppedFrames, long elapsedMs, PlayerListener.EventTime eventTime) {
    }

    /**
     * Treats states 4 and 5 as final and 1, 2 and 3 as not; any other value reaches throw null,
     * which throws a NullPointerException.
     */
    public static boolean isFinalState(int state) {
        switch (state) {
            case 2:
            case 3:
                return false;
            case 1:

                return false;
            case 4:
                return true;
            case 5:
                return true;
            default:
                throw null;
        }

    }

    @Override
    public Object create(ComponentContainer data) {
        return FirebaseInstallationsRegistrar.a(data);
    }

    @Override
    public void release() {

    }

    /**
     * Puts the four pairs into map in argument order, boxing each value to Integer, so when two
     * keys are equal the later value is kept.
     */
    public static void putEntries(
            int firstValue,
            HashMap map,
            String firstKey,
            int secondValue,
            String secondKey,
            int thirdValue,
            String thirdKey,
            int fourthValue,
            String fourthKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
        map.put(thirdKey, thirdValue);
        map.put(fourthKey, fourthValue);
    }

    @Override
    public void invoke(Object ev) {
        PlayerListener listener = (PlayerListener) ev;
        listener.onDroppedVideoFrames();
    }

}
