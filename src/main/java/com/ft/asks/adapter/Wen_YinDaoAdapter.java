/*
 * Lists suggested replies as WenTagBean names in tv_title; WenWenAdapter creates one per left chat
 * row and reads the tapped item's name back from getData().
 */
package com.ft.asks.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.asks.R;
import com.ft.asks.bean.WenTagBean;

public class Wen_YinDaoAdapter extends BaseQuickAdapter<WenTagBean, BaseViewHolder> {
    Context context;

    public Wen_YinDaoAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, WenTagBean item) {
        // A null or empty name leaves tv_title's text as it was.
        if (!TextUtils.isEmpty(item.getName())) {
            holder.setText(R.id.tv_title, item.getName());
        }
    }
}
