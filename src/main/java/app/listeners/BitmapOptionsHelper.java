package app.listeners;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

// Sets the color space the decoder should prefer.
public final class BitmapOptionsHelper {
    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace inPreferredColorSpace) {
        options.inPreferredColorSpace = inPreferredColorSpace;
    }
}
