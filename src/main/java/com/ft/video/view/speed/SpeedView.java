/*
 * Shows a panel of six playback-rate radio buttons over the player, reports the tapped rate to an
 * OnSpeedClickListener, and keeps the checked button and its text colour in step with the rate
 * given to setSpeed. The panel child starts GONE. show sizes it and makes it VISIBLE, while hide,
 * a touch on this view or a button tap take it away and call onHide. A global layout listener
 * re-applies the screen-mode sizing once per mode change while the panel is visible. The theme
 * sets the colour of the checked button's text, and unchecked buttons are white.
 */
package com.ft.video.view.speed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ft.common.utils.ToolBox;
import com.ft.video.AliyunScreenMode;
import com.ft.video.AliyunVodPlayerView;
import com.ft.video.R;
import com.ft.video.theme.ITheme;

public class SpeedView extends RelativeLayout implements ITheme {

    private static final String TAG = SpeedView.class.getSimpleName();
    /**
     * Current rate. It starts at ONE to match initChecked, and setSpeed compares against it to
     * decide whether the rate really changed.
     */
    private SpeedValue mSpeedValue = SpeedValue.ONE;

    private RadioButton btn2x;

    private RadioButton btnOneHalfX;

    private RadioButton btnOneDoubleHalfX;

    private RadioButton btnOneX;

    private RadioButton btnOneLasthalfX;

    private RadioButton halfX;

    private OnSpeedClickListener mOnSpeedClickListener = null;

    /**
     * Set by setSpeed just before updateSpeedCheck runs, so the toast appears only for a real
     * change.
     */
    private boolean mSpeedChanged = false;

    /**
     * Colour resource for the checked button's text; setTheme replaces it.
     */
    private int mSpeedTextColor = R.color.videoplayer_cbf2715;

    /**
     * The inflated panel (R.id.speed_view). show, hide and onTouchEvent test this child's
     * visibility, not the visibility of SpeedView itself.
     */
    private View mMainSpeedView;

    public SpeedView(Context context) {
        super(context);
        init();
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaches the layout to this view, so the findViewById calls below search the inflated
        // children.
        LayoutInflater.from(getContext()).inflate(R.layout.videoplayer_alivc_view_speed, this, true);
        mMainSpeedView = findViewById(R.id.speed_view);
        mMainSpeedView.setVisibility(View.GONE);

        btn2x = (RadioButton) findViewById(R.id.two_quartern);
        btnOneHalfX = (RadioButton) findViewById(R.id.one_half_quartern);
        btnOneDoubleHalfX = (RadioButton) findViewById(R.id.one_doublehalf);
        btnOneX = (RadioButton) findViewById(R.id.one);
        btnOneLasthalfX = (RadioButton) findViewById(R.id.one_lasthalf);
        halfX = (RadioButton) findViewById(R.id.half);

        btn2x.setOnClickListener(mClickListener);
        btnOneHalfX.setOnClickListener(mClickListener);
        btnOneDoubleHalfX.setOnClickListener(mClickListener);
        btnOneX.setOnClickListener(mClickListener);
        btnOneLasthalfX.setOnClickListener(mClickListener);
        halfX.setOnClickListener(mClickListener);

        SpeedView.this.getViewTreeObserver().addOnGlobalLayoutListener(new MyLayoutListener());

        // Checks 1X and colours only that button. The other buttons get their colours on the next
        // updateBtnTheme.
        initChecked();
    }


    /**
     * Runs on every layout pass of the tree. Remembering the last mode it handled means
     * setScreenMode is re-applied only when mScreenMode differs, for example after the mode
     * changes while the panel stays open.
     */
    private class MyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private AliyunScreenMode lastLayoutMode = null;

        @Override
        public void onGlobalLayout() {
            // While the panel is not visible nothing is applied and lastLayoutMode keeps its old
            // value.
            if (mMainSpeedView.getVisibility() == VISIBLE) {
                if (lastLayoutMode == mScreenMode) {
                    return;
                }
                setScreenMode(mScreenMode);
                lastLayoutMode = mScreenMode;
            }
        }
    }

    private void initChecked() {
        btnOneX.setChecked(true);
        setRadioButtonTheme(btnOneX);
    }

    @Override
    public void setTheme(AliyunVodPlayerView.Theme theme) {
        // Default for any theme not matched below; Blue sets the same value again.
        mSpeedTextColor = R.color.videoplayer_alivc_blue;
        if (theme == AliyunVodPlayerView.Theme.Blue) {
            mSpeedTextColor = R.color.videoplayer_alivc_blue;
        } else if (theme == AliyunVodPlayerView.Theme.Green) {
            mSpeedTextColor = R.color.videoplayer_alivc_green;
        } else if (theme == AliyunVodPlayerView.Theme.Orange) {
            mSpeedTextColor = R.color.videoplayer_alivc_orange;
        } else if (theme == AliyunVodPlayerView.Theme.Red) {
            mSpeedTextColor = R.color.videoplayer_alivc_red;
        }
        // Recolours all six buttons so the checked one picks up the new colour.
        updateBtnTheme();
    }

    /**
     * 根据按钮是否选中, 设置按钮的文字颜色
     *
     * @param radioButton 要设置颜色的按钮
     */
    private void setRadioButtonTheme(RadioButton radioButton) {
        if (radioButton.isChecked()) {
            radioButton.setTextColor(getResources().getColor(mSpeedTextColor));
        } else {
            radioButton.setTextColor(getResources().getColor(R.color.videoplayer_alivc_white));
        }
    }

    /**
     * 设置速率回调点击事件
     *
     * @param listener 速率点击事件回调对象
     */
    public void setOnSpeedClickListener(OnSpeedClickListener listener) {
        mOnSpeedClickListener = listener;
    }

    private OnClickListener mClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener the tap does nothing here, not even hiding the panel. mSpeedValue
            // and the button colours are not touched in this handler; they change only when
            // setSpeed is called.
            if (mOnSpeedClickListener == null) {
                return;
            }

            if (v == btn2x) {
                mOnSpeedClickListener.onSpeedClick(SpeedValue.DOUBLE);
            } else if (v == btnOneHalfX) {
                mOnSpeedClickListener.onSpeedClick(SpeedValue.ONEHALF);
            } else if (v == btnOneDoubleHalfX) {
                mOnSpeedClickListener.onSpeedClick(SpeedValue.ONEDOUBLEHALF);
            } else if (v == btnOneX) {
                mOnSpeedClickListener.onSpeedClick(SpeedValue.ONE);
            } else if (v == btnOneLasthalfX) {
                mOnSpeedClickListener.onSpeedClick(SpeedValue.LASTHALF);
            } else if (v == halfX) {
                mOnSpeedClickListener.onSpeedClick(SpeedValue.HALF);
            }

            // Hides with INVISIBLE rather than GONE and calls onHide directly, since hide() acts
            // only while the panel is VISIBLE.
            mMainSpeedView.setVisibility(View.INVISIBLE);
            if (mOnSpeedClickListener != null) {
                mOnSpeedClickListener.onHide();
            }
        }
    };

    private AliyunScreenMode mScreenMode;

    /**
     * Sizes the panel to the display width and height from ToolBox whatever the mode, and stores
     * the mode for the layout listener to compare against.
     */
    public void setScreenMode(AliyunScreenMode screenMode) {
        ViewGroup.LayoutParams params = mMainSpeedView.getLayoutParams();
        params.width = ToolBox.getDisplayWith();
        params.height = ToolBox.getDisplayHeight();
        mScreenMode = screenMode;
    }

    /**
     * Null is ignored and the panel is not hidden. A new value updates mSpeedValue, checks the
     * matching button and shows a toast. The same value clears mSpeedChanged, so no toast appears.
     * Either way the panel is then hidden, which calls onHide if it was visible.
     */
    public void setSpeed(SpeedValue speedValue) {
        if (speedValue == null) {
            return;
        }
        if (mSpeedValue != speedValue) {
            mSpeedValue = speedValue;
            mSpeedChanged = true;
            updateSpeedCheck();
        } else {
            mSpeedChanged = false;
        }
        hide();
    }

    /**
     * Checks exactly the button that matches mSpeedValue and unchecks the other five.
     */
    private void updateSpeedCheck() {
        btn2x.setChecked(mSpeedValue == SpeedValue.DOUBLE);
        btnOneHalfX.setChecked(mSpeedValue == SpeedValue.ONEHALF);
        btnOneDoubleHalfX.setChecked(mSpeedValue == SpeedValue.ONEDOUBLEHALF);
        btnOneX.setChecked(mSpeedValue == SpeedValue.ONE);
        btnOneLasthalfX.setChecked(mSpeedValue == SpeedValue.LASTHALF);
        halfX.setChecked(mSpeedValue == SpeedValue.HALF);
        if (mSpeedChanged) {
            // Maps the rate to its label, for example ONEDOUBLEHALF gives 1.25X and LASTHALF gives
            // 0.75X, then formats the label into the alivc_speed_tips string.
            String speedString = mSpeedValue == SpeedValue.DOUBLE ? "2X"
                    : mSpeedValue == SpeedValue.ONEHALF ? "1.5X"
                    : mSpeedValue == SpeedValue.ONEDOUBLEHALF ? "1.25X"
                    : mSpeedValue == SpeedValue.ONE ? "1X"
                    : mSpeedValue == SpeedValue.LASTHALF ? "0.75X"
                    : mSpeedValue == SpeedValue.HALF ? "0.5X" : "";
            speedString = getContext().getString(R.string.alivc_speed_tips, speedString);
            Toast.makeText(getContext(), speedString, Toast.LENGTH_SHORT).show();
        }
        updateBtnTheme();
    }

    private void updateBtnTheme() {
        setRadioButtonTheme(btn2x);
        setRadioButtonTheme(btnOneHalfX);
        setRadioButtonTheme(btnOneDoubleHalfX);
        setRadioButtonTheme(btnOneX);
        setRadioButtonTheme(btnOneLasthalfX);
        setRadioButtonTheme(halfX);
    }


    /**
     * Applies the sizing for the mode before making the panel VISIBLE.
     */
    public void show(AliyunScreenMode screenMode) {
        setScreenMode(screenMode);
        mMainSpeedView.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only on a VISIBLE panel, so repeated calls fire onHide just once.
     */
    public void hide() {
        if (mMainSpeedView.getVisibility() == View.VISIBLE) {
            mMainSpeedView.setVisibility(View.GONE);
            if (mOnSpeedClickListener != null) {
                mOnSpeedClickListener.onHide();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMainSpeedView.getVisibility() == View.VISIBLE) {
            hide();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Ordered from fastest to slowest: 2x, 1.5x, 1.25x, 1x, 0.75x and 0.5x, matching the labels in
     * updateSpeedCheck.
     */
    public enum SpeedValue {
        DOUBLE, ONEHALF, ONEDOUBLEHALF, ONE, LASTHALF, HALF
    }

    /**
     * 速度点击事件回调, 通过回调来改变播放器的播放速率
     */
    public interface OnSpeedClickListener {
        /**
         * 速率的值改变时, 回调的方法, 唯一,
         * 也就是说点击哪一个速率, {@link SpeedValue}, 为哪一个
         *
         * @param speedValue 改变后的{@link SpeedValue},
         */
        void onSpeedClick(SpeedValue speedValue);

        /**
         * 在当前的速率视图隐藏时, 回调的方法
         */
        void onHide();
    }
}
