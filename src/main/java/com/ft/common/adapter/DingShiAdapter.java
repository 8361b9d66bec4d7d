/*
 * Lists DingShiBean options by their time string and checks the row whose adapter position equals
 * the index given to setSelectItem.
 */
package com.ft.common.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.common.bean.DingShiBean;
import com.ft.slcommon.R;

public class DingShiAdapter extends BaseQuickAdapter<DingShiBean, BaseViewHolder> {

    private int pos = -1;
    private int selectItem;
    Context context;

    public DingShiAdapter(Context context, int item) {
        super(item);
        this.context = context;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        // convert receives no position, so the position is stored here just before the superclass
        // calls convert for this same row.
        pos = positions;
        super.onBindViewHolder(holder, positions);
    }

    @Override
    protected void convert(BaseViewHolder helper, DingShiBean item) {

        helper.setText(R.id.tv_stype, item.getTimeString());

        // With selectItem set to 2, only the third row shows image_duiguo; the default of 0 marks
        // the first row.
        if (pos == selectItem) {
            helper.setGone(R.id.image_duiguo, true);
        } else {
            helper.setGone(R.id.image_duiguo, false);
        }

    }
}
