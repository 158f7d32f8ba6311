/*
 * Groups several unrelated player hooks in one class with no fields: a codec ranking, a listener
 * dispatch for input format changes, a factory for a single container extractor, a reader of the
 * app's target SDK level as text, and a rebuilder of VideoSize from a Bundle. Each method depends
 * only on its arguments and on static values such as Util.SDK_INT.
 */
package app.playback;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;

import player.Bundleable;
import player.Format;

import java.util.Map;
import java.util.regex.Pattern;

import containers.ContainerExtractor;
import decoder.DecoderReuseEvaluation;
import extractor.Extractor;
import extractor.ExtractorsFactory;
import mediacodec.MediaCodecInfo;
import mediacodec.MediaCodecUtil;
import platforminfo.LibraryVersionComponent;
import util.ResultPublisher;
import util.Util;
import video.VideoSize;

public final class CodecSelector implements ResultPublisher.Listener, ExtractorsFactory, MediaCodecUtil.ScoreProvider, Bundleable.Creator, LibraryVersionComponent.VersionExtractor {

    public CodecSelector() {}
    /**
     * The event time, format and reuse evaluation are not stored, so invoke uses none of them.
     */
    public CodecSelector(PlayerListener.EventTime eventTime, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    @Override
    public int getScore(Object codecInfoRaw) {
        MediaCodecInfo codecInfo = (MediaCodecInfo) codecInfoRaw;
        int score;
        String name = codecInfo.name;
        Pattern pattern = MediaCodecUtil.CODEC_PATTERN;

        // Prefer the platform's software codecs; skip the raw MediaTek decoder before API 26
        boolean isGoogle = name.startsWith("OMX.google") || name.startsWith("c2.android");
        // Example: "c2.android.mp3.decoder" scores 1; the raw MediaTek name scores -1 on API 25
        // and 0 on API 26; every other name scores 0.
        if (isGoogle) {
            score = 1;
        } else {
            if (Util.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
                score = -1;
            } else {
                score = 0;
            }
        }
        return score;
    }

    @Override
    public void invoke(Object ev) {
        // The three format callbacks are made on the same listener in this fixed order.
        PlayerListener listener = (PlayerListener) ev;
        listener.onInputFormatChanged();
        listener.onVideoInputFormatChanged();
        listener.onDecoderInputFormatChanged();
    }

    public Extractor[] createExtractors() {
        return new Extractor[]{new ContainerExtractor()};
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The uri and map are not consulted; every call returns a new one-element array.
        Extractor[] extractors = createExtractors();
        return extractors;
    }

    @Override
    public String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A missing ApplicationInfo yields an empty string instead of a number.
        String targetSdkVersion = applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
        return targetSdkVersion;
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // Absent keys fall back to 0 for width, height and rotation and to 1.0 for the pixel
        // ratio, which the VideoSize constructor takes as its first argument.
        int width = bundle.getInt(VideoSize.FIELD_WIDTH, 0);
        int height = bundle.getInt(VideoSize.FIELD_HEIGHT, 0);
        int unappliedRotationDegrees = bundle.getInt(VideoSize.FIELD_UNAPPLIED_ROTATION_DEGREES, 0);
        float pixelWidthHeightRatio = bundle.getFloat(VideoSize.FIELD_PIXEL_WIDTH_HEIGHT_RATIO, 1.0f);
        return new VideoSize(
                pixelWidthHeightRatio, width, height, unappliedRotationDegrees);
    }
}
