/*
 * Lists DingShiBean options by their time string and marks the one whose time string equals the
 * value passed to setbeisu with a check image; BaseQuickAdapter calls convert once for each row.
 */
package com.ft.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.common.bean.DingShiBean;
import com.ft.slcommon.R;

public class BeiSUAdapter extends BaseQuickAdapter<DingShiBean, BaseViewHolder> {

    private int pos = -1;
    private int selectItem;
    Context context;
    private String beisu;

    public BeiSUAdapter(Context context, int item) {
        super(item);
        this.context = context;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    public void setbeisu(String beisu) {
        this.beisu = beisu;
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        pos = positions;
        super.onBindViewHolder(holder, positions);
    }

    @Override
    protected void convert(BaseViewHolder helper, DingShiBean item) {

        helper.setText(R.id.tv_stype, item.getTimeString());

        // setbeisu must be called before any row binds. An exact string match shows image_duiguo,
        // and every other row hides it with GONE.
        if (beisu.equals(item.getTimeString())) {
            helper.setGone(R.id.image_duiguo, true);
        } else {
            helper.setGone(R.id.image_duiguo, false);
        }

    }
}
