/*
 * Supplies the pull-down header for a SmartRefreshLayout: a title line and a last-update line
 * inflated from a layout. While the user drags or the layout springs back, onPullingDown and
 * onReleasing stretch the header's own height to headerHeight plus offset. They also pass these
 * numbers to an optional OnPullDownListener, which BPRefreshLayout relays further. onStateChanged
 * sets the title and last-update line for each state, reading the texts from the static
 * REFRESH_HEADER_* fields at that moment. A frame-sequence animation field is stopped on finish,
 * on the None state and on detach.
 */
package com.ft.common.weidght.ptr;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ft.common.utils.Logger;
import com.ft.common.weidght.loading.AnimationsContainer;
import com.ft.slcommon.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class YCRefreshHeader extends FrameLayout implements RefreshHeader
{

    /**
     * onStateChanged and onFinish read these statics directly, so changing one alters the text of
     * every header from its next state change or finish. The per-instance copies below only feed
     * the getters.
     */
    public static String REFRESH_HEADER_PULLDOWN = "下拉刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新数据";
    public static String REFRESH_HEADER_LOADING = "正在加载数据";
    public static String REFRESH_HEADER_RELEASE = "松开即可刷新";
    public static String REFRESH_HEADER_FINISH = "刷新完成";
    public static String REFRESH_HEADER_FAILED = "刷新失败";
    public static String REFRESH_HEADER_LASTTIME = "上次刷新 M-d HH:mm";

    protected TextView             mTitleText;
    protected TextView             mLastUpdateText;
    protected RefreshKernel        mRefreshKernel;
    protected String               KEY_LAST_UPDATE_TIME = "LAST_UPDATE_TIME";
    protected boolean              mEnableLastTime = true;
    private AnimationsContainer.FramesSequenceAnimation mAnimation;
    /**
     * Last refresh time in epoch milliseconds. It is reformatted on each pull so the relative
     * label stays current.
     */
    private long                   mLastMilliseconds;
    private String                 refreshHeaderPulldown = REFRESH_HEADER_PULLDOWN;
    private String                 refreshHeaderRefreshing = REFRESH_HEADER_REFRESHING;
    private String refreshHeaderLoading           = REFRESH_HEADER_LOADING;
    private String refreshHeaderRelease           = REFRESH_HEADER_RELEASE;
    private String refreshHeaderFinish            = REFRESH_HEADER_FINISH;
    private String refreshHeaderFailed            = REFRESH_HEADER_FAILED;
    private String refreshHeaderLasttime          = REFRESH_HEADER_LASTTIME;

    OnPullDownListener             onPullDownListener;

    public String getRefreshHeaderPulldown()
    {
        return refreshHeaderPulldown;
    }

    public String getRefreshHeaderRefreshing()
    {
        return refreshHeaderRefreshing;
    }

    public String getRefreshHeaderLoading()
    {
        return refreshHeaderLoading;
    }

    public String getRefreshHeaderRelease()
    {
        return refreshHeaderRelease;
    }

    public String getRefreshHeaderFinish()
    {
        return refreshHeaderFinish;
    }

    public String getRefreshHeaderFailed()
    {
        return refreshHeaderFailed;
    }

    public String getRefreshHeaderLasttime()
    {
        return refreshHeaderLasttime;
    }

    public YCRefreshHeader(Context context) {
        super(context);
        init(context);
    }

    public YCRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YCRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context)
    {
        LayoutInflater.from(context).inflate(R.layout.common_view_refresh_header, this, true);
        setBackgroundColor(Color.TRANSPARENT);
        mTitleText = findViewById(R.id.pull_to_refresh_text);
        mLastUpdateText = findViewById(R.id.pull_to_refresh_sub_text);
    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int maxDragHeight)
    {
        // Skips everything while the layout is refreshing, so the header keeps its size and the
        // listener hears nothing during a refresh.
        if (mRefreshKernel != null && mRefreshKernel.getRefreshLayout() != null && mRefreshKernel.getRefreshLayout()
                                                                                                 .isRefreshing())
        {
            return;
        }
        if (onPullDownListener != null) onPullDownListener.pullDown(headerHeight, maxDragHeight, offset);
        // For example, a header of 120 px pulled a further 60 px becomes 180 px. This relies on
        // the header already having layout params from its parent.
        getLayoutParams().height = headerHeight + offset;
        requestLayout();
    }

    /**
     * Unlike onPullingDown, this has no refreshing check, so the height follows the offset through
     * the whole release.
     */
    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight)
    {
        if (onPullDownListener != null) onPullDownListener.onReleasing(offset);
        getLayoutParams().height = headerHeight + offset;
        requestLayout();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax)
    {
    }

    @Override
    public boolean isSupportHorizontalDrag()
    {
        return false;
    }

    @Override
    public SpinnerStyle getSpinnerStyle()
    {
        return SpinnerStyle.Scale;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight)
    {
        mRefreshKernel = kernel;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {}

    @Override
    public int onFinish(RefreshLayout layout, boolean success)
    {
        stopLoadingAnim();
        if (success)
        {
            mTitleText.setText(REFRESH_HEADER_FINISH);
        }
        else
        {
            mTitleText.setText(REFRESH_HEADER_FAILED);
        }
        // Returning 0 asks for no extra time to show the finish text.
        return 0;
    }

    /**
     * Stores the time and formats it at once through PtrUtils.
     */
    public YCRefreshHeader setLastUpdateTime(long unixTime)
    {
        this.mLastMilliseconds = unixTime;
        mLastUpdateText.setText(PtrUtils.getFormattedLastRefreshTime(getContext(), unixTime));
        return this;
    }

    /**
     * Also decides whether the last-update line reappears on the None state. Once a kernel is
     * attached, it is asked to remeasure, since the header height can change.
     */
    public YCRefreshHeader setEnableLastTime(boolean enable)
    {
        this.mEnableLastTime = enable;
        mLastUpdateText.setVisibility(enable ? VISIBLE : GONE);
        if (mRefreshKernel != null)
        {
            mRefreshKernel.requestRemeasureHeightForHeader();
        }
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState)
    {
        // Logs every state change at error level.
        Logger.e("pull" + "onStateChanged: [" + newState + "]");
        switch (newState)
        {
            case None:
                stopLoadingAnim();
                // Restores the last-update line according to mEnableLastTime, whether or not it
                // holds text.
                mLastUpdateText.setVisibility(mEnableLastTime ? VISIBLE : GONE);
                break;
            case PullDownToRefresh:
                // Sends the fixed values 0, 0, 1 to the listener on entering this state, separate
                // from the drag offsets sent by onPullingDown.
                if (onPullDownListener != null) onPullDownListener.pullDown(0, 0, 1);
                mTitleText.setText(REFRESH_HEADER_PULLDOWN);
                // The last-update line is refreshed and shown only if it already holds text, for
                // example after setLastUpdateTime; otherwise it is hidden.
                if (!TextUtils.isEmpty(mLastUpdateText.getText().toString()))
                {
                    mLastUpdateText.setVisibility(VISIBLE);
                    mLastUpdateText.setText(PtrUtils.getFormattedLastRefreshTime(getContext(), mLastMilliseconds));
                }
                else
                {
                    mLastUpdateText.setVisibility(GONE);
                }
                break;
            case Refreshing:
                mTitleText.setText(REFRESH_HEADER_REFRESHING);
                mLastUpdateText.setVisibility(GONE);
                startLoadingAnim();
                break;
            case ReleaseToRefresh:
                mTitleText.setText(REFRESH_HEADER_RELEASE);
                break;
        }

    }

    /**
     * Any Throwable from stopping the animation is swallowed, so finish, state changes and detach
     * never fail here. With no animation set, it does nothing.
     */
    private void stopLoadingAnim()
    {
        try
        {
            if (mAnimation != null)
            {
                mAnimation.stop();
            }
        }
        catch (Throwable throwable)
        {
        }
    }

    /**
     * Stops the animation once the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        stopLoadingAnim();
    }

    public void setOnPullDownListener(OnPullDownListener onPullDownListener)
    {
        this.onPullDownListener = onPullDownListener;
    }

    /**
     * The argument order is headerHeight, maxDragHeight, offset, matching what onPullingDown
     * passes.
     */
    public interface OnPullDownListener
    {
        void pullDown(int headerHeight, int maxDragHeight, int offset);

        void onReleasing(int offset);
    }

    private void startLoadingAnim()
    {

    }
}
