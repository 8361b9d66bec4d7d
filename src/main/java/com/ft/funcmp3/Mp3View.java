/*
 * Lyric lines are stacked vertically at their wrapped heights, with centers spaced by half the two
 * heights plus a divider. The whole stack is shifted by offset so one line sits at the vertical
 * middle. Playback calls updateTime, which animates offset to the playing line. Touch goes through
 * a GestureDetector that drags or flings offset within the first and last lines' offsets. After a
 * release or a finished fling the view snaps to the nearest line, and TIMELINE_KEEP_TIME later it
 * hides the timeline and returns to the playing line.
 */
package com.ft.funcmp3;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Lyric view: draws the MP3Entry lines of a lyric text, keeps the line of the current play time
 * in the middle and highlights it. When draggable, the user can scroll the lines; a timeline with
 * the middle line's time and a play button then shows, and tapping the button hands that time to
 * the OnPlayClickListener.
 */
public class Mp3View extends View {

    public interface OnPlayClickListener {
        /**
         * @return true when the time was taken, which hides the timeline.
         */
        boolean onPlayClick(long time);
    }

    /**
     * Milliseconds from a release or the end of a fling until hideTimelineRunnable runs.
     */
    private static final long TIMELINE_KEEP_TIME = 4000;

    /**
     * Kept in time order for findShowLine; each entry also caches the offset getOffset computes
     * for it.
     */
    private final List<MP3Entry> entries = new ArrayList<>();
    private final TextPaint lrcPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint timePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Path playPath = new Path();
    /**
     * Sizes are given in dp and converted to px in the constructor. For example, at density 3 the
     * divider and padding are 48 px and the play button is 72 px.
     */
    private final float density;
    private final float dividerHeight;
    private final float lrcPadding;
    private final float playSize;
    private int normalColor = Color.parseColor("#99FFFFFF");
    private int currentColor = Color.WHITE;
    private String emptyText = "暂无歌词";
    /**
     * Index of the playing line; it stays highlighted even while the user scrolls elsewhere.
     */
    private int currentLine;
    /**
     * Vertical translation of the whole stack. getOffset(0) is its largest allowed value and
     * getOffset of the last line its smallest; larger values move the lines down.
     */
    private float offset;
    private boolean draggable;
    private boolean isShowTimeline;
    /**
     * True from a down event until up or cancel; it keeps a finished fling from snapping while a
     * finger is still on the view.
     */
    private boolean isTouching;
    /**
     * True from onFling until computeScroll sees the scroller finished.
     */
    private boolean isFling;
    private OnPlayClickListener onPlayClickListener;
    /**
     * Snap animation; it is cancelled whenever a touch, a new snap or loadLrc takes over offset.
     */
    private ValueAnimator animator;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    /**
     * Posted after a release or finished fling. It is removed by onDown, an accepted play tap,
     * loadLrc and detaching.
     */
    private final Runnable hideTimelineRunnable = new Runnable() {
        @Override
        public void run() {
            if (hasLrc() && isShowTimeline) {
                isShowTimeline = false;
                smoothScrollTo(currentLine);
            }
        }
    };

    public Mp3View(Context context) {
        this(context, null);
    }

    public Mp3View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Mp3View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        dividerHeight = 16 * density;
        lrcPadding = 16 * density;
        playSize = 24 * density;
        lrcPaint.setTextSize(16 * density);
        lrcPaint.setTextAlign(Paint.Align.LEFT);
        timePaint.setTextSize(12 * density);
        timePaint.setColor(normalColor);
        timePaint.setStrokeWidth(density);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // onTouchEvent returns the detector's result, so returning true here keeps the
                // gesture coming. Without lyrics or dragging, the down is refused and the view
                // gets no more events of that gesture. Stopping the scroller and animator lets the
                // finger take over offset.
                if (hasLrc() && draggable) {
                    removeCallbacks(hideTimelineRunnable);
                    scroller.forceFinished(true);
                    if (animator != null) {
                        animator.cancel();
                    }
                    isTouching = true;
                    isShowTimeline = true;
                    invalidate();
                    return true;
                }
                return super.onDown(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (hasLrc() && draggable) {
                    // distanceY is the previous y minus the current y, so dragging up 30 px lowers
                    // offset by 30 and moves the lines up. The result is clamped between the last
                    // and first lines' offsets.
                    offset = Math.min(Math.max(offset - distanceY, getOffset(entries.size() - 1)), getOffset(0));
                    invalidate();
                    return true;
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (hasLrc() && draggable) {
                    // The fling moves only y, starting from offset, within the same bounds as a
                    // drag; computeScroll copies the scroller's y into offset.
                    scroller.fling(0, (int) offset, 0, (int) velocityY, 0, 0,
                            (int) getOffset(entries.size() - 1), (int) getOffset(0));
                    isFling = true;
                    invalidate();
                    return true;
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The tap must fall in the strip of lrcPadding + playSize px at the right edge,
                // where the play triangle is drawn; at density 2 that is the rightmost 80 px.
                if (hasLrc() && isShowTimeline && e.getX() > getWidth() - lrcPadding - playSize) {
                    int centerLine = getCenterLine();
                    long centerLineTime = entries.get(centerLine).getTime();
                    // If the listener declines, the timeline stays and the already posted hide
                    // still runs.
                    if (onPlayClickListener != null && onPlayClickListener.onPlayClick(centerLineTime)) {
                        isShowTimeline = false;
                        removeCallbacks(hideTimelineRunnable);
                        // The highlight jumps to the chosen line at once instead of waiting for
                        // the next updateTime.
                        currentLine = centerLine;
                        invalidate();
                        return true;
                    }
                }
                return super.onSingleTapConfirmed(e);
            }
        });
    }

    /**
     * Shows the lyric text, whose lines are separated by "/n&" (Mp3Util.parseLrc); an empty text
     * shows the no-lyrics hint.
     */
    public void loadLrc(String lrcText) {
        // Pending hides, flings and snaps are stopped first so none of them writes offset or
        // timeline state over the new text.
        removeCallbacks(hideTimelineRunnable);
        scroller.forceFinished(true);
        if (animator != null) {
            animator.cancel();
        }
        isShowTimeline = false;
        isTouching = false;
        isFling = false;
        entries.clear();
        currentLine = 0;
        List<MP3Entry> list = Mp3Util.parseLrc(lrcText);
        if (list != null) {
            entries.addAll(list);
        }
        // Wrapping needs a width; before the first layout it is skipped, and onLayout does it
        // instead.
        initEntries();
        invalidate();
    }

    /**
     * Moves to the line playing at time (ms).
     */
    public void updateTime(long time) {
        if (!hasLrc()) {
            return;
        }
        int line = findShowLine(time);
        // While the timeline is shown, only the highlight changes so the lines do not move under
        // the user. The hide runnable later scrolls to currentLine.
        if (line != currentLine) {
            currentLine = line;
            if (!isShowTimeline) {
                smoothScrollTo(line);
            } else {
                invalidate();
            }
        }
    }

    public void setDraggable(boolean draggable, OnPlayClickListener onPlayClickListener) {
        this.draggable = draggable;
        this.onPlayClickListener = onPlayClickListener;
    }

    private boolean hasLrc() {
        return !entries.isEmpty();
    }

    private void initEntries() {
        if (!hasLrc() || getWidth() == 0) {
            return;
        }
        for (MP3Entry entry : entries) {
            // Lines wrap to the width minus padding on both sides, e.g. 1080 - 2 * 48 = 984 px at
            // density 3.
            entry.init(lrcPaint, (int) (getWidth() - 2 * lrcPadding), MP3Entry.GRAVITY_CENTER);
        }
        // The stack is reset to center the current line, because the wrapped heights and thus the
        // offsets may have changed.
        offset = getOffset(currentLine);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout passes with unchanged bounds keep the existing wrapping.
        if (changed) {
            initEntries();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        if (!hasLrc()) {
            lrcPaint.setColor(currentColor);
            // Math.max keeps the layout width from going negative when the view is narrower than
            // its padding.
            StaticLayout layout = new StaticLayout(emptyText, lrcPaint, (int) Math.max(0, getWidth() - 2 * lrcPadding),
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
            drawLine(canvas, layout, centerY);
            return;
        }
        // Worked out each frame from offset, so a drag changes which line's time the timeline
        // shows.
        int centerLine = getCenterLine();
        if (isShowTimeline) {
            timePaint.setColor(normalColor);
            // The timeline leaves 48 dp on the left for the time text and stops 8 dp before the
            // play button.
            canvas.drawLine(lrcPadding + 48 * density, centerY, getWidth() - lrcPadding - playSize - 8 * density, centerY, timePaint);
            // The baseline is moved down by a third of the text size to center the digits roughly
            // on the line.
            canvas.drawText(Mp3Util.formatTime(entries.get(centerLine).getTime()), lrcPadding, centerY + timePaint.getTextSize() / 3, timePaint);
            float left = getWidth() - lrcPadding - playSize;
            playPath.reset();
            // Right-pointing triangle, playSize tall, whose tip is centered on the timeline.
            playPath.moveTo(left, centerY - playSize / 2);
            playPath.lineTo(left + playSize, centerY);
            playPath.lineTo(left, centerY + playSize / 2);
            playPath.close();
            timePaint.setColor(currentColor);
            canvas.drawPath(playPath, timePaint);
        }
        canvas.translate(0, offset);
        float y = 0;
        for (int i = 0; i < entries.size(); i++) {
            if (i > 0) {
                // Center-to-center step; heights 40 and 60 with a 32 px divider give 50 + 32 = 82
                // px.
                y += (entries.get(i - 1).getHeight() + entries.get(i).getHeight()) / 2f + dividerHeight;
            }
            // While the timeline shows, both the playing line and the middle line use
            // currentColor.
            lrcPaint.setColor(i == currentLine || (isShowTimeline && i == centerLine) ? currentColor : normalColor);
            drawLine(canvas, entries.get(i).getStaticLayout(), y);
        }
    }

    private void drawLine(Canvas canvas, StaticLayout layout, float y) {
        if (layout == null) {
            return;
        }
        canvas.save();
        // Shifts up by half the layout height so the line is centered on y rather than hanging
        // from it.
        canvas.translate(lrcPadding, y - layout.getHeight() / 2f);
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // These are checked before the event goes to the detector: a plain release snaps to the
        // nearest line and schedules the timeline's hide.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            isTouching = false;
            if (hasLrc() && !isFling) {
                smoothScrollTo(getCenterLine());
                postDelayed(hideTimelineRunnable, TIMELINE_KEEP_TIME);
            }
        }
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
        }
        // A fling that ends with no finger down snaps and schedules the hide, just as a plain
        // release does.
        if (isFling && scroller.isFinished()) {
            isFling = false;
            if (hasLrc() && !isTouching) {
                smoothScrollTo(getCenterLine());
                postDelayed(hideTimelineRunnable, TIMELINE_KEEP_TIME);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Keeps the runnable from running on a view that has left the window.
        removeCallbacks(hideTimelineRunnable);
        super.onDetachedFromWindow();
    }

    private void smoothScrollTo(int line) {
        float target = getOffset(line);
        if (animator != null) {
            animator.cancel();
        }
        // Animates from the current offset, even if it is mid-drag or mid-fling, to the target
        // over 300 ms.
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    /** The line whose offset is nearest the current scroll offset. */
    private int getCenterLine() {
        int centerLine = 0;
        float minDistance = Float.MAX_VALUE;
        for (int i = 0; i < entries.size(); i++) {
            float distance = Math.abs(offset - getOffset(i));
            if (distance < minDistance) {
                minDistance = distance;
                centerLine = i;
            }
        }
        return centerLine;
    }

    /** Scroll offset that puts the given line in the middle; cached in the entry. */
    private float getOffset(int line) {
        MP3Entry entry = entries.get(line);
        if (entry.getOffset() == Float.MIN_VALUE) {
            float value = getHeight() / 2f;
            for (int i = 1; i <= line; i++) {
                value -= (entries.get(i - 1).getHeight() + entries.get(i).getHeight()) / 2f + dividerHeight;
            }
            entry.setOffset(value);
        }
        return entry.getOffset();
    }

    /** Last line whose time is not after time, by binary search over the sorted entries. */
    private int findShowLine(long time) {
        int left = 0;
        int right = entries.size();
        while (left <= right) {
            int middle = (left + right) / 2;
            long middleTime = entries.get(middle).getTime();
            if (time < middleTime) {
                right = middle - 1;
            } else {
                // A match needs the next line to start after time, or middle to be the last line,
                // so among equal times the later line is chosen.
                if (middle + 1 >= entries.size() || time < entries.get(middle + 1).getTime()) {
                    return middle;
                }
                left = middle + 1;
            }
        }
        return 0;
    }
}
