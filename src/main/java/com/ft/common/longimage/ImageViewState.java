package com.ft.common.longimage;

import android.graphics.PointF;

/**
 * Where a SubsamplingScaleImageView starts: the scale and the picture point (in picture pixels)
 * to put in the middle of the view. The view then keeps the picture within its bounds, so
 * scale 0 and centre (0, 0) show the top-left of the picture at the smallest scale.
 */
public class ImageViewState {
    final float scale;
    final PointF center;

    /**
     * @param orientation kept from the library form; only 0 (no rotation) is used
     */
    public ImageViewState(float scale, PointF center, int orientation) {
        this.scale = scale;
        this.center = center;
    }
}
