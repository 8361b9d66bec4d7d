/*
 * Draggable overlay that follows the finger, keeps its top between the status bar and the screen
 * bottom, and on release glides sideways to the nearer side over 400 ms. ACTION_DOWN must come
 * first, because it records the start position and time that move and release rely on. A release
 * soon after the down is treated as a tap and routed to the MagnetViewListener by where it landed,
 * with zones chosen by the current width.
 */
package com.ft.funcmp3.floatingview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.ft.funcmp3.floatingview.utils.SystemUtils;

public class FloatingMagnetView extends FrameLayout {

    /**
     * Gap in raw pixels, not dp, kept between the view and the screen side after snapping.
     */
    public static final int MARGIN_EDGE = 13;
    // 点击的最长时长，超过这个时长就认为是拖动
    private static final int TOUCH_TIME_THRESHOLD = 150;

    float downX;
    float downY;

    private float mOriginalRawX;
    private float mOriginalRawY;
    private float mOriginalX;
    private float mOriginalY;
    private long mLastTouchDownTime;


    protected MoveAnimator mMoveAnimator;
    /**
     * Screen width minus the view's width as of the last updateSize, which is the largest x that
     * keeps the view fully on screen.
     */
    protected int mScreenWidth;
    private int mScreenHeight;
    private int mStatusBarHeight;

    private MagnetViewListener mMagnetViewListener;

    private static int oneDP2Px = -1;
    private static float oneDP2px = -1;
    /**
     * 设置小悬浮窗大小
     */
    private int minWidth = dp2px(60);
    /**
     * Field initializers run after FrameLayout's constructor, so dp2px can reach resources here;
     * at density 3, minWidth is 180 px and normalWidth is 540 px.
     */
    private int normalWidth = dp2px(180);


    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        this.mMagnetViewListener = magnetViewListener;
    }

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mMoveAnimator = new MoveAnimator();
        mStatusBarHeight = SystemUtils.getStatusBarHeight(getContext());
        setClickable(true);
        setFocusable(true);
        // Runs before layout, when getWidth() is 0, so mScreenWidth is the full screen width until
        // the next updateSize.
        updateSize();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downX = event.getX();
                downY = event.getY();

                changeOriginalTouchParams(event);
                // Refreshes bounds for the current width before the drag clamps against them; the
                // stop below keeps a running snap from fighting the finger.
                updateSize();
                mMoveAnimator.stop();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                updateViewPosition(event);
                break;
            }
            case MotionEvent.ACTION_UP: {

                // Snapping starts before the tap check, so even a tap triggers the slide to the
                // nearer side.
                moveToEdge();

                if (isOnClickEvent()) {

                    int width = getWidth();
                    int height = getHeight();

                    if (mMagnetViewListener != null && downY < height) {
                        // Below minWidth the whole view is one target that asks for the buttons to
                        // be shown.
                        if (width < minWidth) {
                            mMagnetViewListener.onClickShowBtns(this);
                        } else if (width < normalWidth) {
                            // 按宽度三等分：播放、关闭、其余为普通点击

                            if (downX > width / 3 && downX < width / 3 * 2) {
                                // Thirds use integer division: for width 450 the bounds are 150
                                // and 300, so x in (150,300) plays, (300,450) closes, and below
                                // 150 is a plain click; exactly 150 or 300 fires nothing.
                                mMagnetViewListener.onClickPlay(this);
                            } else if (downX > width / 3 * 2 && downX < width) {
                                mMagnetViewListener.onClickClose(this);
                            } else if (downX < width / 3) {
                                mMagnetViewListener.onClick(this);
                            }


                        } else {
                            // 按宽度四等分：播放、下一首、关闭、其余为普通点击
                            if (downX >= width / 4 && downX <= width / 2) {
                                // For width 600 the quarters are 150, 300 and 450: [150,300]
                                // plays, (300,450) skips to next, (450,600) closes, and below 150
                                // clicks; exactly 450 fires nothing.
                                mMagnetViewListener.onClickPlay(this);
                            } else if (downX > width / 2 && downX < width / 4 * 3) {
                                mMagnetViewListener.onClickNext(this);
                            } else if (downX > width / 4 * 3 && downX < width) {
                                mMagnetViewListener.onClickClose(this);
                            } else if (downX < width / 4) {
                                mMagnetViewListener.onClick(this);
                            }
                        }
                    }
                }
                break;
            }
        }
        return super.onTouchEvent(event);
    }

    protected boolean isOnClickEvent() {
        // Measures wall-clock time since the last ACTION_DOWN, not distance moved, so a drag
        // released within 150 ms also counts as a tap.
        return System.currentTimeMillis() - mLastTouchDownTime < TOUCH_TIME_THRESHOLD;
    }

    private void updateViewPosition(MotionEvent event) {
        // Only the vertical position is clamped; x may leave the screen until moveToEdge pulls it
        // back.
        setX(mOriginalX + event.getRawX() - mOriginalRawX);

        float moveY = mOriginalY + event.getRawY() - mOriginalRawY;
        if (moveY < mStatusBarHeight) {
            moveY = mStatusBarHeight;
        }
        if (moveY > mScreenHeight - getHeight()) {
            moveY = mScreenHeight - getHeight();
        }
        setY(moveY);
    }

    private void changeOriginalTouchParams(MotionEvent event) {
        mOriginalX = getX();
        mOriginalY = getY();
        mOriginalRawX = event.getRawX();
        mOriginalRawY = event.getRawY();
        mLastTouchDownTime = System.currentTimeMillis();
    }

    public void updateSize() {

        mScreenWidth = SystemUtils.getScreenWidth(getContext()) - getWidth();

        mScreenHeight = SystemUtils.getScreenHeight(getContext());

    }

    public void moveToEdge() {
        // Screen 1080 and view width 300 give mScreenWidth 780; x 500 is not below 390, so the
        // target is 767, while a view on the left goes to 13.
        float moveDistance = isNearestLeft() ? MARGIN_EDGE : mScreenWidth - MARGIN_EDGE;
        mMoveAnimator.start(moveDistance, getY());
    }
    public void moveAndShow(){
        float moveDistance = isNearestLeft() ? MARGIN_EDGE : mScreenWidth - MARGIN_EDGE;
        mMoveAnimator.start(moveDistance, getY());
    }

    public boolean isNearestLeft() {
        // Comparing the left x with half of (screen minus width) is the same as comparing the
        // view's centre with the screen's centre.
        int middle = mScreenWidth / 2;
        return getX() < middle;
    }


    public void onRemove() {
        if (mMagnetViewListener != null) {
            mMagnetViewListener.onRemove(this);
        }
    }

    private void move(float deltaX, float deltaY) {
        setX(getX() + deltaX);
        setY(getY() + deltaY);
    }

    /**
     * 动画效果
     */
    protected class MoveAnimator implements Runnable {

        private Handler handler = new Handler(Looper.getMainLooper());
        private float destinationX;
        private float destinationY;
        private long startingTime;

        void start(float x, float y) {
            this.destinationX = x;
            this.destinationY = y;
            startingTime = System.currentTimeMillis();
            handler.post(this);
        }

        @Override
        public void run() {
            if (getRootView() == null || getRootView().getParent() == null) {
                return;
            }
            // Each step moves the elapsed fraction of the remaining gap, easing out. At 100 ms it
            // covers a quarter of what is left, and from 400 ms progress is 1, so the view lands
            // exactly and reposting stops.
            float progress = Math.min(1, (System.currentTimeMillis() - startingTime) / 400f);
            float deltaX = (destinationX - getX()) * progress;
            float deltaY = (destinationY - getY()) * progress;
            move(deltaX, deltaY);
            if (progress < 1) {
                handler.post(this);
            }
        }

        private void stop() {
            handler.removeCallbacks(this);
        }
    }

    public int dp2px(float dp) {
        if (oneDP2px == -1) {
            oneDP2px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getDisplayMetrics());
        }
        return (int) (dp * oneDP2px);
    }

    public DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }
}
