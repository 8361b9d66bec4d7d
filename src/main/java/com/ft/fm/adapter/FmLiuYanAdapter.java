/*
 * Adapter for LiuYanBean items: the constructor passes the row layout id to BaseQuickAdapter and
 * keeps the context, and convert sets nothing, so each row shows its layout as inflated.
 */
package com.ft.fm.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.fm.bean.LiuYanBean;

public class FmLiuYanAdapter extends BaseQuickAdapter<LiuYanBean, BaseViewHolder> {
    Context context;

    public FmLiuYanAdapter(Context activity, int item_fm_liuyan) {
        super(item_fm_liuyan);
        this.context = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiuYanBean item) {

    }
}
