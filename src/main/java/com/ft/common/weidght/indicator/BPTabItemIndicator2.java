/*
 * A variant of BPTabItemIndicator. Here a BpTabItem2 fills the whole layout, and a coloured bar
 * sits at the bottom centre and shows only while the tab is selected. The constructor builds both
 * views, but neither is attached until init() runs. init() sizes the bar from the item's tab width
 * at that moment. setSelected keeps the item's state and the bar's visibility together, and the
 * content-bound getters compute text placement the same way as the first class.
 */
package com.ft.common.weidght.indicator;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ft.common.utils.ToolBox;
import com.ft.slcommon.R;

public class BPTabItemIndicator2 extends RelativeLayout implements IMeasurablePagerTitleView {
    private BpTabItem2 mBpTabItem;
    private String tabName;
    private int textColor;
    private int index;
    private ImageView ivTips;
    private boolean canScroll;
    private View view;
    public BPTabItemIndicator2(Context context) {
        super(context);
        mBpTabItem = new BpTabItem2(context);
        mBpTabItem.setId(R.id.bp_tab_item);

        // The bar's colour is set here from a resource, but the bar is sized and attached only in
        // init().
        view = new View(context);
        view.setId(R.id.bp_tab_bgview);
        view.setBackgroundColor(getResources().getColor(R.color.common_cfdab95));
    }



    public void init(int index, String text, OnClickListener onClickListener) {
        this.tabName = text;
        this.index = index;

        setClipChildren(false);
        mBpTabItem.init(index, text);
        mBpTabItem.setSelected(false);
        mBpTabItem.setOnClickListener(onClickListener);

        // The item is sized to fill this layout, so any click anywhere on the tab lands on the
        // item.
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The bar is as wide as the item's getTabWidth() when init() runs and 6 converted by
        // ToolBox.dp2px tall, pinned to the bottom and centred horizontally. Later changes to the
        // tab width do not resize it.
        LayoutParams layoutParams1 = new LayoutParams(
                mBpTabItem.getTabWidth(), ToolBox.dp2px(6));
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams1.addRule(CENTER_HORIZONTAL);
        // The bar is added before the item, so with default drawing order the item draws over it.
        addView(view,layoutParams1);
        // Hidden until the tab is first selected.
        view.setVisibility(GONE);
        addView(mBpTabItem,layoutParams);

    }



    public void setTabPadding(float padding){
        if (null!=this.mBpTabItem) {
            this.mBpTabItem.setTabPadding(padding);
        }
    }

    public void setTextColor (int color) {
        this.textColor = color;
        if (null != this.mBpTabItem) {
            this.mBpTabItem.setTextColor(textColor);
        }
    }

    /**
     * Besides forwarding the state to the item, this is the only place the bar's visibility
     * changes. GONE hides it entirely when the tab is not selected.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (null != this.mBpTabItem) {
            this.mBpTabItem.setSelected(selected);
        }
        if(selected){
            view.setVisibility(VISIBLE);
        }else{
            view.setVisibility(GONE);
        }
    }

    public int getIndex(){
        if (null!=this.mBpTabItem){
            return this.mBpTabItem.getIndex();
        }else {
            return 0;
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onSelected(int index, int totalCount) {

    }

    @Override
    public void onDeselected(int index, int totalCount) {

    }

    /**
     * Horizontal bounds are in parent coordinates (getLeft plus half the width, less half the text
     * bounds width). The vertical ones below are relative to this view's own height.
     */
    @Override
    public int getContentLeft() {
        Rect bounds = new Rect();
        mBpTabItem.getPaint().getTextBounds(mBpTabItem.getText().toString(), 0, mBpTabItem.getText().length(), bounds);
        int contentWidth = bounds.width();
        return getLeft() + getWidth()  / 2 - contentWidth / 2;
    }

    @Override
    public int getContentTop() {
        Paint.FontMetrics metrics = mBpTabItem.getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    @Override
    public int getContentRight() {

        Rect bounds = new Rect();

        mBpTabItem.getPaint().getTextBounds(mBpTabItem.getText().toString(), 0, mBpTabItem.getText().length(), bounds);
        int contentWidth = bounds.width();
        return getLeft() + getWidth() / 2 + contentWidth / 2;

    }

    /**
     * Uses the font box height, bottom minus top; for height 40 and a box of 36 this gives 20 + 18
     * = 38.
     */
    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = mBpTabItem.getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + contentHeight / 2);
    }
}
