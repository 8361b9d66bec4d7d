/*
 * Adapter for XiangGuanBean items: the constructor gives BaseQuickAdapter the row layout id and
 * keeps the context, while convert sets nothing, so every row appears exactly as its layout
 * defines it.
 */
package com.ft.fm.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.fm.bean.XiangGuanBean;

public class FmXiangGuanMoreAdapter extends BaseQuickAdapter<XiangGuanBean, BaseViewHolder> {
    Context context;

    public FmXiangGuanMoreAdapter(Context activity, int item_fm_xiangguan_morr) {
        super(item_fm_xiangguan_morr);
        this.context = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, XiangGuanBean item) {

    }
}
