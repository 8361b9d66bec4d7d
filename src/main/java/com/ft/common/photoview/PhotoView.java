/*
 * Keeps the drawing matrix in two parts: baseMatrix fits the drawable into the view, and
 * suppMatrix holds the user's zoom and pan on top of it. Gestures change only suppMatrix (zoomBy
 * for pinch and double tap, a post-translate for drags), then apply nudges it so the picture's
 * screen rectangle stays centred or edge to edge, and passes base then supp to setImageMatrix. A
 * new drawable resets suppMatrix and a size change rebuilds baseMatrix, both through
 * updateBaseMatrix.
 */
package com.ft.common.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that fits its picture in the view and lets the user zoom it (pinch, or double tap
 * stepping through 1x, 1.75x and the maximum) and move the zoomed picture. A single tap runs the
 * click listener and reports the tap point on the picture; a long press runs the long-click
 * listener. While the picture can still move sideways, a parent ViewPager leaves the drag to it.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MID_SCALE = 1.75f;
    private final Matrix baseMatrix = new Matrix();
    /**
     * Its x scale is the zoom level getScale reports, so 1 means the fitted size.
     */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] values = new float[9];
    private float maxScale = 3f;
    private OnPhotoTapListener onPhotoTapListener;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scaleDetector.isInProgress()) return false;
                suppMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                // Steps 1 to 1.75 to maxScale and back to 1, counting a scale within 0.01 below a
                // step as that step; with maxScale 3, 1 goes to 1.75, 1.75 to 3, and 3 back to 1.
                float target = scale < MID_SCALE - 0.01f ? MID_SCALE : scale < maxScale - 0.01f ? maxScale : 1f;
                zoomBy(target / scale, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                performClick();
                // The tap is reported as a fraction of the picture's shown width and height: rect
                // left 0, width 1000 and tap x 250 give 0.25; taps outside the picture report
                // nothing.
                RectF rect = getDisplayRect();
                if (onPhotoTapListener != null && rect != null && rect.contains(e.getX(), e.getY())) {
                    onPhotoTapListener.onPhotoTap(PhotoView.this,
                            (e.getX() - rect.left) / rect.width(), (e.getY() - rect.top) / rect.height());
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.onPhotoTapListener = listener;
    }

    public void setMaximumScale(float maximumScale) {
        this.maxScale = maximumScale;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Also called from ImageView's constructor, before this class's fields exist.
        if (suppMatrix != null) {
            // A new picture starts at the fitted size, with any earlier zoom and pan dropped.
            suppMatrix.reset();
            updateBaseMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refits to the new size; the zoom held in suppMatrix stays on top of it.
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always consumes the event, even with no drawable, so the whole gesture reaches the
        // detectors.
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        RectF rect = getDisplayRect();
        if (rect == null) return false;
        // The half-pixel margin absorbs rounding: false once that side's picture edge is within it
        // of the view edge.
        return direction < 0 ? rect.left < -0.5f : rect.right > getWidth() + 0.5f;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // Clamps the resulting scale to [1, maxScale] and scales by the needed ratio around the
        // focus; scale 2.5, factor 1.5 and max 3 give 3, a step of 1.2.
        float target = Math.max(1f, Math.min(maxScale, scale * factor));
        suppMatrix.postScale(target / scale, target / scale, focusX, focusY);
        apply();
    }

    private float getScale() {
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** The picture's bounds on screen, or null without a picture. */
    private RectF getDisplayRect() {
        Drawable d = getDrawable();
        if (d == null) return null;
        // Fills and returns the shared displayRect, so the next call overwrites what an earlier
        // caller got.
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    /** Fits the picture to the view, centred. */
    private void updateBaseMatrix() {
        Drawable d = getDrawable();
        baseMatrix.reset();
        // Without a drawable, an intrinsic size or a laid-out width, baseMatrix stays identity.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /** Keeps the picture centred where smaller than the view and edge to edge where larger. */
    private void apply() {
        RectF rect = getDisplayRect();
        if (rect != null) {
            // E.g. view 1080, picture 2000 wide: left 50 gives dx -50 and right 900 gives dx 180;
            // a picture 800 wide at left 0 gets dx 140 to centre it.
            float dx = rect.width() <= getWidth() ? (getWidth() - rect.width()) / 2 - rect.left
                    : rect.left > 0 ? -rect.left : rect.right < getWidth() ? getWidth() - rect.right : 0;
            float dy = rect.height() <= getHeight() ? (getHeight() - rect.height()) / 2 - rect.top
                    : rect.top > 0 ? -rect.top : rect.bottom < getHeight() ? getHeight() - rect.bottom : 0;
            suppMatrix.postTranslate(dx, dy);
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }
}
