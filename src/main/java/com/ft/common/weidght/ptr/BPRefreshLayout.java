/*
 * Extends the SmartRefreshLayout pull-to-refresh container with a default YCRefreshHeader and
 * YCFooterView and two optional callbacks. The constructors install nothing, so init() must be
 * called to add the header, footer and content settings. Drag and release offsets reported by the
 * header are forwarded to a PullDownInterface. On each scroll animation frame a FlagingInterface
 * is told whether the scroller is heading to a positive or a non-positive Y.
 */
package com.ft.common.weidght.ptr;

import android.content.Context;
import android.util.AttributeSet;

import com.ft.common.utils.ToolBox;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class BPRefreshLayout extends SmartRefreshLayout
{
    PullDownInterface pullDownInterface;

    public interface PullDownInterface
    {
        void pullDown(int headerHeight, int extendHeight, int offset);

        void onReleasing(int offset);
    }

    YCFooterView                         mFooterView;
    YCRefreshHeader                      mHeaderView;

    public BPRefreshLayout(Context context)
    {
        super(context);
    }

    public BPRefreshLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

    }

    public BPRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Calling this again reuses the existing header and footer but registers a fresh pull
     * listener. Passing false to both setters keeps the content usable while a refresh or load
     * runs.
     */
    public void init()
    {
        addDefaultHeader();
        addDefaultFooter();
        setDisableContentWhenLoading(false);
        setDisableContentWhenRefresh(false);
    }

    FlagingInterface flagingInterface;

    public void addFlagListener(FlagingInterface flagingInterface)
    {
        this.flagingInterface = flagingInterface;
    }

    public interface FlagingInterface
    {
        public void flagUp();

        public void flagDown();
    }

    /**
     * A zero finish duration makes the footer's onFinish return 0. The text size is set before the
     * footer has a kernel, so no remeasure is requested at that point.
     */
    private void addDefaultFooter()
    {
        if (mFooterView == null)
        {
            mFooterView = new YCFooterView(getContext());
            mFooterView.setFinishDuration(0);
            mFooterView.setTextSizeTitle(12);
            mFooterView.setSpinnerStyle(SpinnerStyle.Scale);
        }
        setRefreshFooter(mFooterView);
    }

    private void addDefaultHeader()
    {
        if (mHeaderView == null)
        {
            mHeaderView = new YCRefreshHeader(getContext());
        }
        setRefreshHeader(mHeaderView);
        setHeaderHeightPx(ToolBox.dip2px(getContext(), 40));
        // The listener reads pullDownInterface at each callback, so setPullDownInterface may come
        // before or after init. With no interface set, the events are dropped.
        mHeaderView.setOnPullDownListener(new YCRefreshHeader.OnPullDownListener()
        {
            @Override
            public void pullDown(int headerHeight, int extendHeight, int offset)
            {
                if (pullDownInterface != null)
                    pullDownInterface.pullDown(headerHeight, extendHeight, offset);
            }

            @Override
            public void onReleasing(int offset)
            {
                if (pullDownInterface != null)
                    pullDownInterface.onReleasing(offset);
            }
        });
    }

    public YCFooterView getFooterView()
    {
        return mFooterView;
    }

    public YCRefreshHeader getHeaderView()
    {
        return mHeaderView;
    }

    @Override
    public void computeScroll()
    {
        super.computeScroll();
        // mScroller is inherited from SmartRefreshLayout. A final Y above 0 reports flagUp, and 0
        // or below reports flagDown. This repeats on every computeScroll call for as long as the
        // animation runs, not once per change.
        if (mScroller.computeScrollOffset())
        {
            if (mScroller.getFinalY() > 0)
            {
                if (flagingInterface != null)
                    flagingInterface.flagUp();
            }
            else
            {
                if (flagingInterface != null)
                    flagingInterface.flagDown();
            }
        }
    }

    public void setPullDownInterface(PullDownInterface pullDownInterface)
    {
        this.pullDownInterface = pullDownInterface;
    }
}
