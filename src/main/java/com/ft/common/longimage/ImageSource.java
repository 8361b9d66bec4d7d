package com.ft.common.longimage;

import android.graphics.Bitmap;

/**
 * The picture a SubsamplingScaleImageView shows.
 */
public final class ImageSource {
    final Bitmap bitmap;

    private ImageSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * A bitmap the caller keeps (it is not recycled by the view).
     */
    public static ImageSource cachedBitmap(Bitmap bitmap) {
        return new ImageSource(bitmap);
    }
}
