package com.ft.common.photoview;

import android.view.View;

/**
 * Companion to OnPhotoTapListener. It hands over the tapped View rather than an ImageView.
 */
public interface OnViewTapListener {

    /**
     * A callback to receive where the user taps on a ImageView. You will only receive a callback if
     * the user taps on the area of the ImageView. You will not receive a callback if the user
     * taps on the empty background surrounding the image.
     *
     */
    void onViewTap(View view, float x, float y);
}
