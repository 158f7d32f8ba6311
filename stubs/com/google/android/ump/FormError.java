// Stand-in for the consent SDK (User Messaging Platform): why a form or the consent information
// could not be loaded or shown.
package com.google.android.ump;

/**
 * Carries no code or message, unlike the SDK's FormError, which has both.
 */
public final class FormError {
}
