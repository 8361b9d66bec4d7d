package com.ft.common.photoview;

import android.widget.ImageView;

/**
 * @ClassName OnOutsidePhotoTapListener
 */
public interface OnOutsidePhotoTapListener {
    /**
     * A callback to receive where the user taps on a photo. You will only receive a callback if
     * the user taps on the area outside the photo.
     *
     */
    void onOutsidePhotoTap(ImageView imageView);
}
