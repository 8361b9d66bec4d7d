/*
 * Wraps one BpTabItem in a RelativeLayout that centres it, and reports where the item's text sits
 * so a tab strip can place a line under it. The constructor only creates the item. init() must run
 * next to configure the item and attach it. Selection, padding and text colour pass straight to
 * the inner item, and the four pager callbacks do nothing.
 */
package com.ft.common.weidght.indicator;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ft.slcommon.R;

public class BPTabItemIndicator extends RelativeLayout implements IMeasurablePagerTitleView {
    private BpTabItem mBpTabItem;
    private String tabName;
    private int textColor;
    private int index;
    private ImageView ivTips;
    private boolean canScroll;

    public BPTabItemIndicator(Context context) {
        super(context);
        mBpTabItem = new BpTabItem(context);
        mBpTabItem.setId(R.id.bp_tab_item);

    }



    public void init(int index, String text, OnClickListener onClickListener) {
        this.tabName = text;
        this.index = index;

        // Turning off clipping lets the inner item draw past this layout's edges.
        setClipChildren(false);
        mBpTabItem.init(index, text);
        mBpTabItem.setSelected(false);
        // The listener goes on the inner item, not on this layout, so the view handed to onClick
        // is the BpTabItem itself; BpTabIndicator.onClick depends on that when it checks the
        // view's type.
        mBpTabItem.setOnClickListener(onClickListener);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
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

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (null != this.mBpTabItem) {
            this.mBpTabItem.setSelected(selected);
        }
    }

    /**
     * The index comes from the inner item, which init() gave it, not from the index field; the 0
     * branch applies only if the item were null, and the constructor always creates it.
     */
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
     * The text is taken to be centred in this view, so its left edge is the view's centre minus
     * half the text width, in the parent's coordinates. Example: getLeft 100, width 80, text
     * bounds width 40 gives 100 + 40 - 20 = 120.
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
        // Vertical bounds use the full font box (bottom minus top), not the glyph bounds, and are
        // measured from this view's own top without adding getTop(). Example: height 40, top -28,
        // bottom 8 gives 36, so 20 - 18 = 2.
        Paint.FontMetrics metrics = mBpTabItem.getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - contentHeight / 2);
    }

    @Override
    public int getContentRight() {

        Rect bounds = new Rect();

        mBpTabItem.getPaint().getTextBounds(mBpTabItem.getText().toString(), 0, mBpTabItem.getText().length(), bounds);
        int contentWidth = bounds.width();
        // Same centring as getContentLeft, plus half the text width; with the numbers above, 100 +
        // 40 + 20 = 160.
        return getLeft() + getWidth() / 2 + contentWidth / 2;

    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = mBpTabItem.getPaint().getFontMetrics();
        float contentHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + contentHeight / 2);
    }
}
