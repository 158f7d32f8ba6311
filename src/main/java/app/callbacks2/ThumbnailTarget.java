/*
 * Binds a thumbnail view to its superclass and gives the two overridden methods their effect on
 * that view: one shows the app's placeholder, the other the drawable it receives.
 */
package app.callbacks2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import sk.talberel.videoandmusic.R;

public final class ThumbnailTarget extends n3.e_2 {
    public final ImageView thumbnail;

    public ThumbnailTarget(final AppCompatImageView thumbnail) {
        super(thumbnail);
        this.thumbnail = thumbnail;
    }

    @Override
    public final void e(@Nullable final Drawable placeholder) {
        // The drawable passed in is ignored, and the fixed placeholder resource is shown instead.
        thumbnail.setImageResource(R.drawable.placeholder);
    }

    @Override
    public final void k(final Object resource) {
        // The resource must be a Drawable, or the cast throws ClassCastException.
        thumbnail.setImageDrawable((Drawable) resource);
    }
}
