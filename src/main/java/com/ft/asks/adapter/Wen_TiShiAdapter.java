/*
 * Adapter over WenTagBean items that inflates the constructor's layout for each row and binds no
 * data to it.
 */
package com.ft.asks.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.asks.bean.WenTagBean;

public class Wen_TiShiAdapter extends BaseQuickAdapter<WenTagBean, BaseViewHolder> {
    Context context;

    public Wen_TiShiAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, WenTagBean item) {

    }
}
