/*
 * Draws one bitmap through a single scale factor and a screen offset (vTranslate), which every
 * gesture updates: pinch and quick scale go through zoomTo, drags shift the offset, and a double
 * tap animates zoomTo frame by frame. A state passed to setImage waits in pendingState until the
 * first onDraw with a non-zero size, which sets scale and offset from it once. After each change
 * fitToBounds re-clamps the offset and invalidate redraws, so onDraw only builds the matrix from
 * those two values.
 */
package com.ft.common.longimage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * View for large and long pictures: it draws the picture scaled between a minimum scale (the
 * whole picture inside the view, or with minimum scale type 2 the view filled) and a maximum
 * scale, and lets the user pan, pinch, double tap to zoom in and out, and with quick scale double
 * tap and drag to zoom. A single tap runs the click listener, a long press the long-click one.
 */
public class SubsamplingScaleImageView extends View {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private Bitmap bitmap;
    private ImageViewState pendingState;
    /**
     * Screen pixels per picture pixel, kept between minScale and the upper bound by zoomTo and by
     * onDraw.
     */
    private float scale;
    /** Screen position of the picture's top-left corner. */
    private final PointF vTranslate = new PointF();
    private float maxScale = 2f;
    private int minimumScaleType = 1;
    private float doubleTapZoomScale = 1f;
    private int doubleTapZoomDuration = 500;
    private boolean panEnabled = true;
    private boolean zoomEnabled = true;
    /**
     * Set when a pinch or quick scale begins and cleared on each new down, so the release that
     * ends a double-tap drag does not also run the double-tap zoom.
     */
    private boolean quickScaling;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public SubsamplingScaleImageView(Context context) {
        this(context, null);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                quickScaling = true;
                // With zoom off, returning false keeps the detector from calling onScale for this
                // gesture.
                return zoomEnabled;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                quickScaling = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Drags are ignored while a scale gesture runs, so the same fingers do not pan and
                // zoom the picture at once.
                if (!panEnabled || scaleDetector.isInProgress()) return false;
                vTranslate.offset(-dx, -dy);
                fitToBounds();
                invalidate();
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                // Acts on the second tap's release, unless that tap turned into a quick scale.
                if (e.getActionMasked() == MotionEvent.ACTION_UP && !quickScaling && zoomEnabled) {
                    // Zooms in unless already at 90% of the double-tap scale or more: double-tap
                    // 1.5 and max 2 give 1.5, but from scale 1.4 (not below 1.35) it goes back to
                    // minScale.
                    float target = scale < Math.min(doubleTapZoomScale, maxScale) * 0.9f
                            ? Math.min(doubleTapZoomScale, maxScale) : minScale();
                    animateZoom(target, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    public final void setImage(ImageSource imageSource, ImageViewState state) {
        bitmap = imageSource.bitmap;
        pendingState = state;
        requestLayout();
        invalidate();
    }

    public final void setQuickScaleEnabled(boolean quickScaleEnabled) {
        scaleDetector.setQuickScaleEnabled(quickScaleEnabled);
    }

    public final void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }

    public final void setPanEnabled(boolean panEnabled) {
        this.panEnabled = panEnabled;
    }

    public final void setDoubleTapZoomDuration(int durationMs) {
        this.doubleTapZoomDuration = durationMs;
    }

    /**
     * 2: the smallest scale fills the view; otherwise the whole picture fits inside it.
     */
    public final void setMinimumScaleType(int scaleType) {
        this.minimumScaleType = scaleType;
    }

    /**
     * Double tap zooms to the scale at which the picture shows at this density (dots per inch),
     * capped by the maximum scale.
     */
    public final void setDoubleTapZoomDpi(int dpi) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Average screen dpi over the wanted dpi: on a 480 dpi screen, setDoubleTapZoomDpi(160)
        // gives scale 3.
        doubleTapZoomScale = (metrics.xdpi + metrics.ydpi) / 2 / dpi;
    }

    public final void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    private float minScale() {
        float sx = getWidth() / (float) bitmap.getWidth();
        float sy = getHeight() / (float) bitmap.getHeight();
        // E.g. view 1080x1920 and picture 1080x5400: sx is 1 and sy about 0.356; the default type
        // gives 0.356 (whole picture shown), type 2 gives 1 (width filled, rest reached by
        // scrolling).
        return minimumScaleType == 2 ? Math.max(sx, sy) : Math.min(sx, sy);
    }

    private void zoomTo(float target, float focusX, float focusY) {
        // The upper bound is at least minScale, so a maxScale below it still leaves a valid range.
        float newScale = Math.max(minScale(), Math.min(Math.max(maxScale, minScale()), target));
        // Keeps the picture point under the focus fixed: at scale 1, offset 0 and focus 500, scale
        // 2 gives offset -500, and picture x 500 lands at 500*2-500=500.
        vTranslate.x = focusX - (focusX - vTranslate.x) * newScale / scale;
        vTranslate.y = focusY - (focusY - vTranslate.y) * newScale / scale;
        scale = newScale;
        fitToBounds();
        invalidate();
    }

    private void animateZoom(float target, final float focusX, final float focusY) {
        ValueAnimator animator = ValueAnimator.ofFloat(scale, target).setDuration(doubleTapZoomDuration);
        // Each frame calls zoomTo with the animated scale and the fixed tap point, so bounds are
        // re-clamped on every step.
        animator.addUpdateListener(a -> zoomTo((float) a.getAnimatedValue(), focusX, focusY));
        animator.start();
    }

    /** Centres the picture where it is smaller than the view and keeps its edges out otherwise. */
    private void fitToBounds() {
        float w = bitmap.getWidth() * scale, h = bitmap.getHeight() * scale;
        // E.g. scaled width 2160 in a 1080 view: x is held in [-1080, 0], so neither edge leaves a
        // gap.
        vTranslate.x = w <= getWidth() ? (getWidth() - w) / 2 : Math.max(getWidth() - w, Math.min(0, vTranslate.x));
        vTranslate.y = h <= getHeight() ? (getHeight() - h) / 2 : Math.max(getHeight() - h, Math.min(0, vTranslate.y));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bitmap != null && pendingState == null) {
            // Re-applies the current scale around the new centre so it is clamped to the new
            // minScale and bounds.
            zoomTo(scale, w / 2f, h / 2f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        if (pendingState != null) {
            scale = Math.max(minScale(), Math.min(Math.max(maxScale, minScale()), pendingState.scale));
            // Puts the state's picture point at the view centre; with centre (0, 0) the offset is
            // half the view, which fitToBounds then pulls back to the top-left or centres.
            vTranslate.set(getWidth() / 2f - pendingState.center.x * scale, getHeight() / 2f - pendingState.center.y * scale);
            pendingState = null;
            fitToBounds();
        }
        matrix.setScale(scale, scale);
        matrix.postTranslate(vTranslate.x, vTranslate.y);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return super.onTouchEvent(event);
        // Both detectors get every event, the scale one first so isInProgress is current when
        // onScroll runs; returning true keeps the rest of the gesture coming here.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (bitmap == null || !panEnabled) return false;
        // The half-pixel margin absorbs rounding: false once the picture edge on that side is
        // within it of the view edge.
        return direction < 0 ? vTranslate.x < -0.5f : vTranslate.x + bitmap.getWidth() * scale > getWidth() + 0.5f;
    }
}
