/*
 * Adapter for BoDanBean items: BaseQuickAdapter inflates the layout id given to the constructor,
 * and convert sets nothing, so every row shows that layout unchanged.
 */
package com.ft.fm.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.fm.bean.BoDanBean;

public class MyBoDanListAdapter extends BaseQuickAdapter<BoDanBean, BaseViewHolder> {
    Context context;

    public MyBoDanListAdapter(Context activity, int item_mine_bodan_list) {
        super(item_mine_bodan_list);
        this.context = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, BoDanBean item) {

    }
}
