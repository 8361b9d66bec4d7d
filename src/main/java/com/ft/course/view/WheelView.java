/*
 * Builds a scrolling single-column picker from ShiXiuItemBean names. setItems fills one
 * LinearLayout with offset blank rows, then a row per item, then offset more blank rows, and sizes
 * the view to 2·offset+1 rows. Every scroll change recolours the rows, and a finger lift starts a
 * poll that waits for scrolling to stop, snaps to the nearest row and reports it. All position
 * arithmetic uses one row height, so setOffset must be called before setItems.
 */
package com.ft.course.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ft.course.bean.ShiXiuItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker: shows offset blank-padded rows above and below the selected item, snaps
 * to the nearest row when a scroll settles and reports that row to the listener.
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item, String id, String fileperat, String thumbPath);
    }

    private LinearLayout views;
    private List<ShiXiuItemBean> items = new ArrayList<>();
    private int offset = 1;
    /** Index into items. */
    private int selectedIndex;
    private int itemHeight;
    private int initialY;
    private OnWheelViewListener onWheelViewListener;

    /**
     * Polls every 50 ms after a touch ends and treats the scroll as settled only when two reads of
     * the position agree. With itemHeight 60 and scrollY 95, 95/60 rounds to 2, so the wheel snaps
     * to y 120 and reports item 2; the index is clamped to the last item.
     */
    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            if (y != initialY) {
                initialY = y;
                postDelayed(this, 50);
                return;
            }
            // Without a measured height or any items there is no row to snap to.
            if (itemHeight == 0 || items.isEmpty()) {
                return;
            }
            selectedIndex = Math.min(Math.round((float) y / itemHeight), items.size() - 1);
            smoothScrollTo(0, selectedIndex * itemHeight);
            onSeletedCallBack();
        }
    };

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(getContext());
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * selectedIndex changes at once, while the scroll is posted to the view's message queue and
     * runs later.
     */
    public void setSeletion(final int position) {
        selectedIndex = position;
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, position * itemHeight);
            }
        });
    }

    public void setItems(List<ShiXiuItemBean> list) {
        items = list;
        views.removeAllViews();
        for (int i = 0; i < offset; i++) {
            views.addView(createView(""));
        }
        for (ShiXiuItemBean item : list) {
            views.addView(createView(item.getItemName()));
        }
        for (int i = 0; i < offset; i++) {
            views.addView(createView(""));
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            // Applied only when the view already has layout params; itemHeight was set by the
            // first blank row created above.
            lp.height = itemHeight * (offset * 2 + 1);
            setLayoutParams(lp);
        }
        // A selection left over from a longer earlier list is reset to the first item.
        if (selectedIndex >= items.size()) {
            selectedIndex = 0;
        }
        refreshItems(selectedIndex * itemHeight);
        setSeletion(selectedIndex);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    /**
     * Reports the current selection to the listener.
     */
    public void onSeletedCallBack() {
        if (onWheelViewListener != null && selectedIndex < items.size()) {
            ShiXiuItemBean item = items.get(selectedIndex);
            onWheelViewListener.onSelected(selectedIndex, item.getItemName(), item.getColumnId(), item.getFilePath(), item.getThumbPath());
        }
    }

    private TextView createView(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(padding, padding, padding, padding);
        // Only the first row ever created sets itemHeight. All rows share its text size and
        // padding, so the arithmetic treats them as equally tall.
        if (itemHeight == 0) {
            tv.measure(0, 0);
            itemHeight = tv.getMeasuredHeight();
        }
        return tv;
    }

    /** Draws the row in the middle of the wheel dark and the others grey. */
    private void refreshItems(int y) {
        if (itemHeight == 0) {
            return;
        }
        // Scroll position 0 puts item 0 in the middle, and that row is child number offset because
        // offset blank rows come first.
        int middle = Math.round((float) y / itemHeight) + offset;
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == middle ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        refreshItems(t);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only a finger lift starts the settle poll, so the snap happens once the drag or fling
        // has ended.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            initialY = getScrollY();
            postDelayed(scrollerTask, 50);
        }
        return super.onTouchEvent(ev);
    }
}
