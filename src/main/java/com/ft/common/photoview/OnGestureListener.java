/*
 * Package-private gesture callbacks reporting drag offsets, fling start and velocity, and scale
 * with its focus point.
 */
package com.ft.common.photoview;

interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX,
                 float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
