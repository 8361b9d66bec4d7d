package com.ft.common.longimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

/**
 * Decodes parts of a large image on demand. Expected order: init, which returns the full size,
 * then decodeRegion while isReady is true, then recycle.
 */
public interface ImageRegionDecoder {

    /**
     * Initialise the decoder.
     * @param context a context.
     * @param uri the URI of the image that will be decoded.
     * @return the dimensions of the image.
     * @throws Exception if initialisation fails.
     */
    Point init(Context context, Uri uri) throws Exception;

    /**
     * Decode a region of the image with the given sample size.
     * @param sRect the region to be decoded.
     * @param sampleSize the sample size (scaling) to be applied while decoding the region.
     * @return a decoded bitmap.
     */
    Bitmap decodeRegion(Rect sRect, int sampleSize);

    /**
     * Whether the decoder has been initialised correctly and is ready to decode regions.
     * @return true if ready.
     */
    boolean isReady();

    /**
     * Clean up and recycle resources.
     */
    void recycle();

}
