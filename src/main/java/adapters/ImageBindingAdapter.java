package adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * The binding adapter the ad bindings call for their images: a drawable, or nothing.
 */
public final class ImageBindingAdapter {
    /**
     * Static helpers only; never instantiated.
     */
    private ImageBindingAdapter() {
    }

    public static void setImage(ImageView view, Object image) {
        // A cast, so an image that is neither a Drawable nor null throws ClassCastException.
        view.setImageDrawable((Drawable) image);
    }
}
