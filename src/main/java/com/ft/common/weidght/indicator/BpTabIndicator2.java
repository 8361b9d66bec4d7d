/*
 * Lays out a row of tab title views in a horizontal scroll view and keeps one of them selected.
 * Views nest as this scroll view > frameLayout > mTabsContainer, and tabs() fills the container
 * with one child per title. A selection can come from setSelection, a click or an attached
 * ViewPager, and all three go through setSelection. That method marks the chosen child, syncs the
 * pager, notifies the listener and posts a scroll that centers the tab. The current index keeps
 * these paths from re-triggering each other.
 */
package com.ft.common.weidght.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.ToolBox;

import java.util.ArrayList;
import java.util.List;

public class BpTabIndicator2 extends HorizontalScrollView implements View.OnClickListener {
    private  LinearLayout mTabsContainer;
    private  FrameLayout frameLayout;
    private  LinearLayout mIndicatorContainer;
    private boolean dark = false;
    private int mColors[];
    /**
     * Index of the selected tab, or -1 after tabs() rebuilds. setSelection compares against it to
     * drop repeat selections.
     */
    private int current = -1;
    private boolean isOnclick;
    private OnTabselected mListener;
    private Context mContext;
    private int times;
    private ViewPager viewPager;
    private List<PositionData> mPositionDataList = new ArrayList<>();
    /**
     * The one pending centering scroll, or null. animateToTab replaces it, it clears itself after
     * running, and attach and detach re-post or cancel it.
     */
    private Runnable mTabSelector;
    private boolean mSubTabStyle;
    /**
     * Must be set before tabs(), because tabs() reads it once per child and existing tabs are not
     * re-laid out when it changes.
     */
    private BpTabIndicatorMode bpTabIndicatorMode = BpTabIndicatorMode.NORMAL;

    public BpTabIndicator2(@NonNull Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public BpTabIndicator2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public BpTabIndicator2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init(context);
    }

    public void addTabSelectListener(OnTabselected selected) {
        mListener = selected;
    }

    public void setColors(int... colors) {
        mColors = colors;
    }

    public void setBpTabIndicatorMode(BpTabIndicatorMode mode) {
        bpTabIndicatorMode = mode;
    }

    public BpTabIndicatorMode getBpTabIndicatorMode() {
        return bpTabIndicatorMode;
    }

    /**
     * Page changes feed into setSelection, which calls setCurrentItem back on the pager. The
     * current == idx check ends that round trip after one pass.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setSelection(position);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTabSelector != null) {
            post(mTabSelector);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }
    }

    /**
     * initIndicator must run first, because addTabContainer adds the tab row into the frameLayout
     * it creates.
     */
    private void init(Context context) {
        setClipChildren(false);
        initIndicator(context);
        addTabContainer(context);
    }

    private void addTabContainer(Context context) {
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTabsContainer.setClipChildren(false);
        mTabsContainer.setPadding(ToolBox.dp2px(5), 0, ToolBox.dp2px(5), 0);
        setScrollbarFadingEnabled(false);
        setHorizontalScrollBarEnabled(false);
        frameLayout.addView(mTabsContainer, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is discarded, so the view is never taller than 30dp; the width
        // spec passes through unchanged.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(ToolBox.dp2px(30), MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void tabs(String... tabs) {
        // With no titles, the existing tabs and selection stay as they are.
        if (ToolBox.isEmpty(tabs)) {
            return;
        }
        // The reset lets a later setSelection of an index that was selected before the rebuild
        // take effect instead of being skipped.
        current = -1;
        times = 0;
        mTabsContainer.removeAllViews();
        for (int i = 0, count = tabs.length; i < count; i++) {
            // 处理能均分的情况
            if (bpTabIndicatorMode == BpTabIndicatorMode.NORMAL) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                mTabsContainer.addView(createtab(i, tabs[i]), params);
            } else if (bpTabIndicatorMode == BpTabIndicatorMode.DEVIDE) {
                // Each tab gets width 0 and weight 1 in a container stretched to this view's
                // width, so tabs split it evenly. For example, 3 tabs in 300px of space inside the
                // container padding get 100px each.
                setFillViewport(true);
                mTabsContainer.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                mTabsContainer.addView(createtab(i, tabs[i]), params);
            }
        }
    }

    private void initIndicator(Context context) {
        frameLayout = new FrameLayout(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        frameLayout.setPadding(0, ToolBox.dp2px(5), 0, ToolBox.dp2px(5));
        addView(frameLayout, params);
    }

    private View createtab(int index, String item) {
        BPTabItemIndicator2 tabItem = new BPTabItemIndicator2(getContext());
        tabItem.init(index, item, this);
        return tabItem;
    }

    public void setSelection(int idx) {
        // Repeats are ignored, which also stops the loop with the ViewPager listener.
        if (current == idx) return;
        current = idx;
        int count = mTabsContainer.getChildCount();
        // For an index outside the children, current is still stored, but no view changes and the
        // listener is not called.
        if (idx >= 0 && idx < count) {
            for (int i = 0, N = mTabsContainer.getChildCount(); i < N; i++) {
                View view = mTabsContainer.getChildAt(i);
                boolean select = i == idx;
                view.setSelected(select);
                if (select) {
                    animateToTab(view, idx);
                    if (viewPager != null) {
                        // Passing false jumps the pager to the page without its scroll animation.
                        viewPager.setCurrentItem(idx, false);
                    }
                }
            }
            // Called once per accepted change, after the views are updated, whether the change
            // came from a click or from the pager.
            if (mListener != null) {
                mListener.onTabSelected(idx);
            }
        }
    }

    /**
     * 指示器滚到对应位置
     */
    private void animateToTab(final View view, final int position) {
        if (mTabsContainer != null) {
            // Dropping the pending scroll means only the latest selection's centering scroll runs.
            removeCallbacks(mTabSelector);
        }
        mTabSelector = new Runnable() {
            @Override
            public void run() {
                // The scroll target centers the tab in this view. For example, a tab at left 300
                // and 100 wide in a 500-wide view gives 300 - (500 - 100) / 2 = 100. Bounds from
                // mPositionDataList are used when that list is not empty.
                int scrollPixels = CollectionsTool.isEmpty(mPositionDataList) ? view.getLeft() : mPositionDataList.get(position).mLeft;
                scrollPixels -= (BpTabIndicator2.this.getWidth() - view.getMeasuredWidth()) / 2;
                smoothScrollTo(scrollPixels, 0);
                // Cleared so that a later attach does not re-post a scroll that already ran.
                mTabSelector = null;
            }
        };
        post(mTabSelector);
    }

    @Override
    public void onClick(View view) {
        // Only BpTabItem2 children change the selection, but isOnclick is set for any click routed
        // here.
        if (view instanceof BpTabItem2) {
            int idx = ((BpTabItem2) view).getIndex();
            setSelection(idx);
        }
        isOnclick = true;
    }

    private void addIndicator() {
        mIndicatorContainer = new LinearLayout(mContext);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The negative top margin pulls this layer 3dp up inside frameLayout, over the tab row.
        params.topMargin = ToolBox.dip2px(getContext(), -3);
        mIndicatorContainer.setLayoutParams(params);
        frameLayout.addView(mIndicatorContainer);
    }

    /**
     * Rebuilds the list with one entry per container child, in child order. Content bounds come
     * from IMeasurablePagerTitleView when the child implements it, and otherwise copy the view
     * bounds.
     */
    private void preparePositionData() {
        mPositionDataList.clear();
        for (int i = 0, j = mTabsContainer.getChildCount(); i < j; i++) {
            PositionData data = new PositionData();
            View v = mTabsContainer.getChildAt(i);
            if (v != null) {
                data.mLeft = v.getLeft();
                data.mTop = v.getTop();
                data.mRight = v.getRight();
                data.mBottom = v.getBottom();

                if (v instanceof IMeasurablePagerTitleView) {
                    IMeasurablePagerTitleView view = (IMeasurablePagerTitleView) v;
                    data.mContentLeft = view.getContentLeft();
                    data.mContentTop = view.getContentTop();
                    data.mContentRight = view.getContentRight();
                    data.mContentBottom = view.getContentBottom();
                } else {
                    data.mContentLeft = data.mLeft;
                    data.mContentTop = data.mTop;
                    data.mContentRight = data.mRight;
                    data.mContentBottom = data.mBottom;
                }
            }
            // A null child still adds an all-zero entry, so list indexes stay aligned with child
            // indexes.
            mPositionDataList.add(data);
        }
    }
}
