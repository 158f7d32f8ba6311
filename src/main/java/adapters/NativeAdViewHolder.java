package adapters;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.MediaContent;

import ads.ItemModel;

import sk.talberel.videoandmusic.R;

/**
 * Wires the native ad layout's child views into the NativeAdView once, at creation, so binding an
 * ad later needs no lookups.
 */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;
    public final NativeAdView adView;
    public final MediaView mediaView;

    public NativeAdViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        // The layout must contain native_ad_view and each ad_* child; a missing view or a
        // different type fails here with a cast or null error.
        NativeAdView adView = binding.getRoot().findViewById(R.id.native_ad_view);
        this.adView = adView;

        adView.setIconView(adView.findViewById(R.id.ad_icon));

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        this.mediaView = mediaView;
        adView.setMediaView(mediaView);

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setAdChoicesView(adView.findViewById(R.id.ad_choices));
    }

    /**
     * Shows one loaded ad (a NativeAd from the app's ad list) in an ad layout inflated with data
     * binding: the binding fills the texts and images, the ad view gets the asset views and the ad.
     */
    public static void showAd(ViewDataBinding binding, Object ad) {
        NativeAdViewHolder holder = new NativeAdViewHolder(binding);
        NativeAd nativeAd = (NativeAd) ad;
        binding.setVariable(5, new ItemModel(nativeAd));
        MediaContent media = nativeAd.getMediaContent();
        if (media != null && holder.mediaView != null) {
            holder.mediaView.setMediaContent(media);
        }
        holder.adView.setNativeAd(nativeAd);
    }
}
