package com.ft.common.photoview;

/**
 * @ClassName OnViewDragListener
 */
public interface OnViewDragListener {
    /**
     * Callback for when the Photo is swiped vertical
     */
    void onDrag(float dx, float dy);
}
