package imageloading;

import com.bumptech.glide.request.RequestOptions;

import sk.talberel.videoandmusic.R;

/**
 * The Glide options of the video thumbnails: cropped to fill the view, with the placeholder while
 * the frame loads or when it can't be read.
 */
public final class ImageRequestOptions {
    private ImageRequestOptions() {
    }

    public static RequestOptions defaultOptions() {
        return new RequestOptions().centerCrop().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder);
    }
}
