package app.listeners;

import android.app.RecoverableSecurityException;
import android.app.RemoteAction;

// Returns the action the user can take to recover access (API 29).
public final class RecoverableSecurityHelper {
    public static RemoteAction userActionOf(RecoverableSecurityException e) {
        return e.getUserAction();
    }
}
