/*
 * A list row with a recommendation title and two text buttons, refresh and edit order, where the
 * active button is drawn in the highlight color. The interface setData casts the item to
 * AndroidNews and passes it, with the CommonEventDeal, to the private setData. That method sets
 * the title from the deal's type, colors the buttons from the item's order type, and installs
 * click handlers that call the deal's custom listener. Each constructor calls init, so the three
 * views are found before any setData.
 */
package com.ft.common.weidght.commonview.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ft.common.bean.AndroidNews;
import com.ft.common.weidght.commonview.CommonEventDeal;
import com.ft.common.weidght.commonview.ICommonItemData;
import com.ft.slcommon.R;
import com.umeng.analytics.MobclickAgent;

public class CommonItemRefreshOrderView extends RelativeLayout implements ICommonItemView {
    TextView tv_refresh, tv_edit_order, tv_title_recommend;

    public CommonItemRefreshOrderView(Context context) {
        super(context);
        init();
    }

    public CommonItemRefreshOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonItemRefreshOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.common_layout_refresh_order, this);
        tv_title_recommend = (TextView) findViewById(R.id.tv_title_recommend);
        tv_refresh = (TextView) findViewById(R.id.tv_refresh);
        tv_edit_order = (TextView) findViewById(R.id.tv_edit_order);
    }

    /**
     * eventDeal must not be null, because its type is read first. Types 2, 3 and 1 each set a
     * title. Any other type leaves the earlier text, which on a reused row is the previous item's
     * title.
     */
    private void setData(final AndroidNews data, final CommonEventDeal eventDeal) {
        int eType = eventDeal.getType();
        if (eType == 2) {
            tv_title_recommend.setText("推荐看");
        } else if (eType == 3) {
            tv_title_recommend.setText("推荐听");
        } else if (eType == 1) {
            tv_title_recommend.setText("推荐读");
        }

        // Order type 0 or 1 highlights refresh and greys edit order. Any other value, for example
        // 2, does the reverse.
        if (data.getOrderType() == 1 || data.getOrderType() == 0) {
            tv_refresh.setTextColor(getResources().getColor(R.color.ce05a4c));
            tv_edit_order.setTextColor(getResources().getColor(R.color.common_c666666));
        } else {
            tv_refresh.setTextColor(getResources().getColor(R.color.common_c666666));
            tv_edit_order.setTextColor(getResources().getColor(R.color.ce05a4c));
        }

        tv_refresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (eventDeal.getOnClickCustomListener() != null) {
                    eventDeal.getOnClickCustomListener().clickCustom0();
                }
                // Clicks recolor the buttons without changing the item's order type, so the next
                // setData recolors them from the data again.
                tv_refresh.setTextColor(getResources().getColor(R.color.ce05a4c));
                tv_edit_order.setTextColor(getResources().getColor(R.color.common_c666666));
            }
        });
        tv_edit_order.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (eventDeal.getOnClickCustomListener() != null) {
                    eventDeal.getOnClickCustomListener().clickCustom1();
                }
                tv_refresh.setTextColor(getResources().getColor(R.color.common_c666666));
                tv_edit_order.setTextColor(getResources().getColor(R.color.ce05a4c));
                // Only the edit-order click is logged to analytics, and it is logged after the
                // custom callback runs.
                MobclickAgent.onEvent(getContext(), "btn_sort");

            }
        });
    }

    @Override
    public <T extends ICommonItemData> void setData(final int position, T itemData, CommonEventDeal eventDeal) {
        // position is ignored, and an item that is not an AndroidNews throws ClassCastException
        // here.
        setData((AndroidNews) itemData, eventDeal);
    }

    @Override
    public View getItemView() {
        return this;
    }
}
