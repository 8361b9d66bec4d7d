/*
 * A horizontally scrolling tab strip. tabs() builds one BPTabItemIndicator per title inside a
 * LinearLayout, adds a BpTabLinePagerIndicator layer in the same FrameLayout, and hooks the
 * ViewPager. Tab clicks and pager page changes both lead to setSelection. That method marks the
 * chosen child, schedules a scroll that centres it, moves the pager and notifies the OnTabselected
 * listener. Each layout pass records every tab's bounds in mPositionDataList, which feeds the line
 * indicator and the centring scroll. The mode, colours, text padding and ViewPager are read inside
 * tabs(), so they must be set before it is called.
 */
package com.ft.common.weidght.indicator;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ft.common.utils.CollectionsTool;
import com.ft.common.utils.ToolBox;

import java.util.ArrayList;
import java.util.List;

public class BpTabIndicator extends HorizontalScrollView implements View.OnClickListener{
    private OnTabselected onTabSelected;
    private Context mContext;
    private LinearLayout mTabsContainer;
    private LinearLayout mIndicatorContainer;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    /**
     * Set only while setSelection moves the pager, so the nested callback does not repeat the
     * selection work.
     */
    private boolean mSyncingPager;
    /**
     * Stays -1 until a selection is made; onLayout passes it to the indicator on every layout.
     */
    private int current = -1;
    private int[] mColors;
    /**
     * Holds the pending centring scroll, and is null once it has run, so the attach and detach
     * hooks only touch a scroll that has not run yet.
     */
    private Runnable mTabSelector;
    private List<PositionData> mPositionDataList = new ArrayList<>();
    private FrameLayout frameLayout;
    /**
     * tab的布局方式：NORMAL按内容宽度排列，DEVIDE平分宽度
     *
     * */
    private BpTabIndicatorMode bpTabIndicatorMode = BpTabIndicatorMode.NORMAL;
    float textSize;
    float textPadding;

    public OnTabselected getOnTabSelected() {
        return onTabSelected;
    }

    public void setOnTabSelected(OnTabselected onTabSelected) {
        this.onTabSelected = onTabSelected;
    }

    public BpTabIndicator(Context context) {
        super(context);
        mContext = context;
        init(mContext);
    }

    public BpTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(mContext);
    }

    public BpTabIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(mContext);
    }

    public void setColors(int... colors){
        this.mColors = colors;
    }

    public void setViewPager(ViewPager viewPager){
        this.viewPager = viewPager;
    }

    public BpTabIndicatorMode getBpTabIndicatorMode() {
        return bpTabIndicatorMode;
    }

    public void setBpTabIndicatorMode(BpTabIndicatorMode bpTabIndicatorMode) {
        this.bpTabIndicatorMode = bpTabIndicatorMode;
    }

    @Override
    public void onAttachedToWindow() {
        // A scroll posted while detached is re-posted here, so it runs once the view is in a
        // window.
        super.onAttachedToWindow();
        if (null!=mTabSelector){
            post(mTabSelector);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null!=mTabSelector){
            removeCallbacks(mTabSelector);
        }

    }

    private void init(Context context) {
        setClipChildren(false);
        addTabContainer(context);
    }

    private void addTabContainer(Context context){
        frameLayout = new FrameLayout(context);
        ViewGroup.LayoutParams hlp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(frameLayout,hlp);

        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTabsContainer.setClipChildren(false);
        mTabsContainer.setPadding(ToolBox.dp2px(5),0,ToolBox.dp2px(5),0);
        setScrollbarFadingEnabled(false);
        setHorizontalScrollBarEnabled(false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        frameLayout.addView(mTabsContainer,lp);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced by an AT_MOST cap from ToolBox.dip2px(40f), so the
        // strip never grows taller than that.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(ToolBox.dip2px(40f), MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void tabs(String... tabs){
        // An empty title list leaves the existing tabs in place.
        if(ToolBox.isEmpty(tabs)){
            return;
        }
        mTabsContainer.removeAllViews();
        //添加tab和tab相对应的点击事件
        for(int i =0; i< tabs.length; i++){
            // NORMAL gives each tab its content width. DEVIDE gives each tab zero width and weight
            // 1, and fillViewport stretches the container to the visible width, so the tabs split
            // it equally.
            if (bpTabIndicatorMode == BpTabIndicatorMode.NORMAL){
                MarginLayoutParams layoutParams = new LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.MATCH_PARENT);
                mTabsContainer.addView(createtab(i,tabs[i]),layoutParams);
            }else if (bpTabIndicatorMode == BpTabIndicatorMode.DEVIDE){
                setFillViewport(true);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        0,
                        LayoutParams.MATCH_PARENT, 1);
                mTabsContainer.addView(createtab(i,tabs[i]),layoutParams);
            }
        }

        //添加指示器
        addIndicator();
        //设置联动
        if (null != viewPager) {
            if (null != mPageChangeListener) {
                viewPager.removeOnPageChangeListener(mPageChangeListener);
            }
            mPageChangeListener = new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);

                }
                @Override
                public void onPageSelected(int i) {
                    indicator.onPageSelected(i);
                    // A swipe goes through setSelection too, so the tab state, the scroll and the
                    // OnTabselected callback follow the pager.
                    setSelection(i);

                }
                @Override
                public void onPageScrollStateChanged(int i) {
                    indicator.onPageScrollStateChanged(i);
                }
            };
            viewPager.addOnPageChangeListener(mPageChangeListener);
        }
    }
    public void setTabTextPadding(float tabTextPadding){
        this.textPadding = tabTextPadding;

    }
    private View createtab(int index,String text){

        BPTabItemIndicator bpTabItemIndicator = new BPTabItemIndicator(getContext());
        // A padding of 0 leaves the item's own default untouched.
        if (textPadding != 0) {
            bpTabItemIndicator.setTabPadding(textPadding);
        }
        bpTabItemIndicator.init(index,text,this);
        return bpTabItemIndicator;
    }

    public void setSelection(int index){
        // current is stored even when the call returns early, so onLayout still places the
        // indicator at the latest index.
        current = index;
        if (mSyncingPager) {
            return;
        }

        int tabCount = mTabsContainer.getChildCount();
        // Indexes outside the current tabs are ignored; with 3 tabs only 0 to 2 get through.
        if (index < 0 || index >= tabCount) {
            return;
        }
//      设置居中
        final int tabCount1 = mTabsContainer.getChildCount();
        for (int i = 0; i < tabCount1; i++) {
            final View child = mTabsContainer.getChildAt(i);
            final boolean isSelected = (i == index);
            child.setSelected(isSelected);
            if (isSelected) {
                animateToTab(child,index);
                if(null!= viewPager){
                    // Jumps without animation. The pager's onPageSelected then calls back into
                    // setSelection, and that nested call only stores current.
                    mSyncingPager = true;
                    viewPager.setCurrentItem(index,false);
                    mSyncingPager = false;
                }
            }
        }
        // Fires once per outer call; the nested call from the pager returns before this point.
        if (null!=onTabSelected){
            onTabSelected.onTabSelected(index);
        }

    }

    private void animateToTab(final View tabView, final int position) {
        if (null != mTabsContainer) {
            // Dropping the previous runnable means that after rapid selections only the last one
            // scrolls.
            removeCallbacks(mTabSelector);
        }
        mTabSelector = new Runnable() {
            public void run() {
                int scrollPixels = 0;
                // The recorded left from the last layout is used when one exists; before the first
                // layout the tab's live left is used.
                int selectedLeft = CollectionsTool.isEmpty(mPositionDataList) ? tabView.getLeft() : mPositionDataList.get(position).mLeft;
                // Centres the tab. Example: tab left 300, strip width 400, tab width 100 gives 300
                // - (400 - 100) / 2 = 150.
                scrollPixels = selectedLeft - (getWidth() - tabView.getMeasuredWidth()) / 2;

                smoothScrollTo(scrollPixels, 0);
                mTabSelector = null;
            }
        };
        post(mTabSelector);
    }

    @Override
    public void onClick(View v) {
        // Only inner BpTabItem views reach here, because each BPTabItemIndicator sets this
        // listener on its item rather than on itself.
        if(v instanceof  BpTabItem){
            BpTabItem tabView = (BpTabItem) v;
            setSelection(tabView.getIndex());

        }
    }

    public BPTabItemIndicator getTabItem(int index){
        if (null!=this.mTabsContainer){
            // getChildAt returns null for an index that is out of range, so the method returns
            // null then.
            return (BPTabItemIndicator)this.mTabsContainer.getChildAt(index);
        }
        return null;
    }
    int width = 25;
    public void setlineWidth(int width){
        this.width = width;
    }
    BpTabLinePagerIndicator indicator;
    /**
     * A new container is added on every call, but the indicator is built only once. Its colours
     * are read at that first call, with a fixed red when setColors was not called before it.
     */
    private void addIndicator(){
        mIndicatorContainer = new LinearLayout(mContext);
        mIndicatorContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));

        frameLayout.addView(mIndicatorContainer);
        if(indicator == null){
            indicator = new BpTabLinePagerIndicator(mContext);

            indicator.setMode(1);
            indicator.setLineHeight(ToolBox.dip2px(mContext, 3));
            if(null == mColors){
                indicator.setColors(Color.parseColor("#e05a4c"));
            }else{
                indicator.setColors(mColors);
            }

            LayoutParams layoutParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            mIndicatorContainer.addView(indicator,layoutParams);
        }

    }

    /**
     * Content bounds come from IMeasurablePagerTitleView children and default to the child's own
     * bounds otherwise. An entry is added even for a null child, so list positions stay aligned
     * with tab indexes.
     */
    private void preparePositionData() {
        mPositionDataList.clear();
        int childCount = mTabsContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            PositionData data = new PositionData();
            View child = mTabsContainer.getChildAt(i);
            if (child != null) {
                data.mLeft = child.getLeft();
                data.mTop = child.getTop();
                data.mRight = child.getRight();
                data.mBottom = child.getBottom();

                if (child instanceof IMeasurablePagerTitleView) {
                    IMeasurablePagerTitleView measurablePagerTitleView = (IMeasurablePagerTitleView) child;
                    data.mContentLeft = measurablePagerTitleView.getContentLeft();
                    data.mContentTop = measurablePagerTitleView.getContentTop();
                    data.mContentRight = measurablePagerTitleView.getContentRight();
                    data.mContentBottom = measurablePagerTitleView.getContentBottom();
                } else {
                    data.mContentLeft = data.mLeft;
                    data.mContentTop = data.mTop;
                    data.mContentRight = data.mRight;
                    data.mContentBottom = data.mBottom;
                }
            }
            mPositionDataList.add(data);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The data is rebuilt after every layout, so the indicator and the centring scroll follow
        // current tab positions, and the indicator is redrawn at current with no scroll offset.
        super.onLayout(changed, l, t, r, b);
        if(null!=indicator){
            preparePositionData();
            indicator.onPositionDataProvide(mPositionDataList);
            indicator.onPageScrolled(current, 0.0f, 0);
        }
    }
}
