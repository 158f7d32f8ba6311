/*
 * Asks a list of image header parsers, in order, for an image's orientation or type, and returns
 * the first answer that is not unknown. Stream input is marked once and reset after every parser,
 * so each parser reads from the same starting point. A null source or an empty list gives the
 * unknown value.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {
    /**
     * Returns UNKNOWN_ORIENTATION for a null stream, an empty list, or when every parser reports
     * unknown.
     */
    public static int getOrientation(ArrayPool pool, InputStream inputStream, List list) throws IOException {
        int orientation;
        if (inputStream == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        // Parsers are rewound with mark/reset, so a stream without mark support is wrapped in a
        // buffered stream that has it.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, pool);
        }
        // Parsers may read up to 5242880 bytes (5 × 1024 × 1024) while the mark stays valid.
        inputStream.mark(5242880);
        int size = list.size();
        int result = ImageHeaderParser.UNKNOWN_ORIENTATION;
        for (int i = 0; i < size; i = i + 1) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            try {
                orientation = imageHeaderParser.getOrientation(inputStream, pool);
            } finally {
                // The reset is in finally, so the next parser starts at the marked position even
                // if this one throws; the exception still leaves the method.
                inputStream.reset();
            }
            if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                result = orientation;
                break;
            }
        }
        return result;
    }

    /**
     * Same first-known-wins search over a ByteBuffer, with q3.a_2.c applied to the buffer after
     * each parser, even if that parser throws.
     */
    public static ImageType getType(List<ImageHeaderParser> list, final ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageType.UNKNOWN;
        }
        int size = list.size();
        ImageType imageType = ImageType.UNKNOWN;
        for (int i = 0; i < size; i = i + 1) {
            final ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            try {
                imageType = imageHeaderParser.getType(byteBuffer);
            } finally {
                q3.a_2.c(byteBuffer);
            }
            if (imageType != ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return imageType;
    }

    /**
     * Stream version of getType, with the same wrapping, mark limit and reset rules as
     * getOrientation.
     */
    public static ImageType getType(ArrayPool pool, InputStream inputStream, List list) throws IOException {
        if (inputStream == null) {
            return ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, pool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        ImageType imageType = ImageType.UNKNOWN;
        for (int i = 0; i < size; i = i + 1) {
            ImageHeaderParser imageHeaderParser = (ImageHeaderParser) list.get(i);
            try {
                imageType = imageHeaderParser.getType(inputStream);
            } finally {
                inputStream.reset();
            }
            if (imageType != ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return imageType;
    }
}
