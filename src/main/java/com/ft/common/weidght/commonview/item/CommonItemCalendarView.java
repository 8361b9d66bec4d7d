/*
 * Shows a calendar text item and opens the calendar page on tap. init inflates the layout and
 * binds two image views and a text view. The public setData casts the item to AndroidNews, ignores
 * the item type and the event handler, and writes getTibetInfo into the text.
 */
package com.ft.common.weidght.commonview.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ft.common.bean.AndroidNews;
import com.ft.common.weidght.commonview.CommonEventDeal;
import com.ft.common.weidght.commonview.ICommonItemData;
import com.ft.slcommon.R;
import com.ft.slcommon.R2;

/**
 * 日历
 */
public class CommonItemCalendarView extends RelativeLayout implements ICommonItemView {
    public CommonItemCalendarView(Context context) {
        super(context);
        init();
    }

    public CommonItemCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonItemCalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CommonItemCalendarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();

    }

    /**
     * The layout must be inflated into this view before ButterKnife.bind runs, or the bound fields
     * would not be found.
     */
    private void init() {
        inflate(getContext(), R.layout.common_layout_calendar_view, this);
        ButterKnife.bind(this);
    }

    @BindView(R2.id.iv)
    ImageView iv;
    @BindView(R2.id.iv1)
    ImageView iv1;
    @BindView(R2.id.tv_calendar)
    TextView tvCalendar;

    private void setData(final AndroidNews news) {
        tvCalendar.setText(news.getTibetInfo());
        // The listener is set again on every bind; the route takes no arguments, so every instance
        // opens the same page.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/home/calendar")
                        .navigation();
            }
        });
    }

    @Override
    public <T extends ICommonItemData> void setData(int itemType, T item, CommonEventDeal commonEventDeal) {
        // The cast throws if the item is not an AndroidNews.
        setData((AndroidNews) item);

    }

    @Override
    public View getItemView() {
        return this;
    }
}
