/*
 * Supplies the load-more footer for a SmartRefreshLayout: a progress bar, a title line and a
 * no-more image inflated from a layout. The refresh layout drives it through the RefreshFooter
 * callbacks. onStateChanged picks the title for each state, onLoadmoreReleased shows the spinner,
 * and onFinish hides it and reports success or failure. After setLoadmoreFinished(true) the view
 * holds the all-loaded text and ignores state changes and finish calls until it is set back to
 * false. The kernel received in onInitialized is kept only to request a remeasure when the title
 * size changes.
 */
package com.ft.common.weidght.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ft.slcommon.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.pathview.PathsDrawable;

public class YCFooterView extends RelativeLayout implements RefreshFooter
{

    /**
     * Public, non-final defaults. Each footer copies them when it is constructed, so reassigning
     * one later affects only footers created afterwards.
     */
    public static String REFRESH_FOOTER_PULLUP = "上拉加载更多";
    public static String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static String REFRESH_FOOTER_LOADING = "正在加载";
    public static String REFRESH_FOOTER_REFRESHING = "正在刷新";
    public static String REFRESH_FOOTER_FINISH = "加载完成";
    public static String REFRESH_FOOTER_FAILED = "加载失败";
    public static String REFRESH_FOOTER_ALLLOADED = "我是有底线的";

    protected ProgressBar        mProgressView;
    protected TextView           mTitleText;
    protected ImageView          mNoMoreView;
    protected PathsDrawable      mArrowDrawable;
    /**
     * Null until onInitialized runs.
     */
    protected RefreshKernel      mRefreshKernel;
    protected SpinnerStyle       mSpinnerStyle = SpinnerStyle.Translate;

    /**
     * Returned from onFinish, so the layout receives this value as the time to show the result
     * text; BPRefreshLayout sets it to 0.
     */
    protected int                mFinishDuration = 500;

    protected int                mBackgroundColor = 0;
    /**
     * When true, state changes and onFinish leave the view untouched so the all-loaded text stays.
     */
    protected boolean            mLoadmoreFinished = false;
    protected int                mPaddingTop = 20;
    protected int                mPaddingBottom = 20;
    private String               refresh_footer_pullup = REFRESH_FOOTER_PULLUP;
    private String               refresh_footer_release = REFRESH_FOOTER_RELEASE;
    private String               refresh_footer_loading = REFRESH_FOOTER_LOADING;
    private String               refresh_footer_refreshing = REFRESH_FOOTER_REFRESHING;
    private String               refresh_footer_finish = REFRESH_FOOTER_FINISH;
    private String               refresh_footer_failed = REFRESH_FOOTER_FAILED;
    private String               refresh_footer_allloaded = REFRESH_FOOTER_ALLLOADED;

    public YCFooterView(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public YCFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public YCFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * This and the other text setters only store the string. It appears at the next matching state
     * change or finish, not immediately.
     */
    public void setRefreshFooterPullup(String refresh_footer_pullup)
    {
        this.refresh_footer_pullup = refresh_footer_pullup;
    }

    public void setRefreshFooterRelease(String refresh_footer_release)
    {
        this.refresh_footer_release = refresh_footer_release;
    }

    public void setRefreshFooterLoading(String refresh_footer_loading)
    {
        this.refresh_footer_loading = refresh_footer_loading;
    }

    public void setRefreshFooterRefreshing(String refresh_footer_refreshing)
    {
        this.refresh_footer_refreshing = refresh_footer_refreshing;
    }

    public void setRefreshFooterFinish(String refresh_footer_finish)
    {
        this.refresh_footer_finish = refresh_footer_finish;
    }

    public void setRefreshFooterFailed(String refresh_footer_failed)
    {
        this.refresh_footer_failed = refresh_footer_failed;
    }

    public void setRefreshFooterAllloaded(String refresh_footer_allloaded)
    {
        this.refresh_footer_allloaded = refresh_footer_allloaded;
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this
     * RelativeLayout, and the three lookups need those ids to be present in it. The attrs and
     * defStyleAttr arguments are not read.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        LayoutInflater.from(context).inflate(R.layout.common_view_refresh_footer, this, true);
        mProgressView = findViewById(R.id.pv_footer);
        mTitleText = findViewById(R.id.tv_footer_tip);
        mNoMoreView = findViewById(R.id.iv_footer_no_more);
    }

    @Override
    public void onInitialized(RefreshKernel refreshKernel, int height, int extendHeight)
    {
        mRefreshKernel = refreshKernel;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int footerHeight, int extendHeight) {}

    @Override
    public void onPullingUp(float percent, int offset, int footerHeight, int extendHeight) {}

    @Override
    public void onPullReleasing(float percent, int offset, int footerHeight, int extendHeight) {}

    @Override
    public void onLoadmoreReleased(RefreshLayout layout, int footerHeight, int extendHeight)
    {
        // The spinner is shown only while more data can still be loaded.
        if (!mLoadmoreFinished)
        {
            mProgressView.setVisibility(VISIBLE);
        }
            
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {}

    @Override
    public boolean isSupportHorizontalDrag()
    {
        return false;
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Returning 0 when everything is loaded skips the finish delay and keeps the all-loaded
        // text.
        if (mLoadmoreFinished) { return 0; }
        mProgressView.setVisibility(GONE);
        if (success)
        {
            mTitleText.setText(refresh_footer_finish);
        }
        else
        {
            mTitleText.setText(refresh_footer_failed);
        }
        return mFinishDuration;
    }

    @Override
    public boolean setLoadmoreFinished(boolean finished) {
        // Acts only on a real change, so repeated calls with the same value do not reset the text.
        // The no-more image is hidden in either case, and the result is always true.
        if (mLoadmoreFinished != finished)
        {
            mLoadmoreFinished = finished;
            if (finished)
            {
                mTitleText.setText(refresh_footer_allloaded);
                mNoMoreView.setVisibility(GONE);
            }
            else
            {
                mTitleText.setText(refresh_footer_pullup);
                mNoMoreView.setVisibility(GONE);
            }
            mProgressView.setVisibility(GONE);
        }
        return true;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState)
    {
        // States not listed in the switch leave the text as it is.
        if (mLoadmoreFinished) { return; }
        switch (newState)
        {
            case None:
            case PullToUpLoad:
                mTitleText.setText(refresh_footer_pullup);
                break;
            case Loading:
            case LoadReleased:
                mTitleText.setText(refresh_footer_loading);
                break;
            case ReleaseToLoad:
                mTitleText.setText(refresh_footer_release);
                break;
            // During a header refresh the footer shows only the refreshing text, with its spinner
            // hidden.
            case Refreshing:
                mTitleText.setText(refresh_footer_refreshing);
                mProgressView.setVisibility(GONE);
                break;
        }
    }

    @Override
    public SpinnerStyle getSpinnerStyle()
    {
        return mSpinnerStyle;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(int... colors) {}


    public YCFooterView setSpinnerStyle(SpinnerStyle mSpinnerStyle) {
        this.mSpinnerStyle = mSpinnerStyle;
        return this;
    }

    public YCFooterView setFinishDuration(int finishDuration) {
        this.mFinishDuration = finishDuration;
        return this;
    }

    /**
     * This overload passes the size to TextView.setTextSize(float), which is in sp. The remeasure
     * is requested only after onInitialized has supplied a kernel.
     */
    public YCFooterView setTextSizeTitle(float textSizeTitle) {
        mTitleText.setTextSize(textSizeTitle);
        if (mRefreshKernel != null) {
            mRefreshKernel.requestRemeasureHeightForFooter();
        }
        return this;
    }

    /**
     * Same as the overload above, with an explicit TypedValue unit.
     */
    public YCFooterView setTextSizeTitle(int unit,float textSizeTitle) {
        mTitleText.setTextSize(unit,textSizeTitle);
        if (mRefreshKernel != null) {
            mRefreshKernel.requestRemeasureHeightForFooter();
        }
        return this;
    }

    public TextView getTitleText() {
        return mTitleText;
    }

    @Override
    public View getView() {
        return this;
    }
}
