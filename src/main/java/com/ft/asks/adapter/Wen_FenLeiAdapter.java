/*
 * Shows each WenTagBean's utterance in the tv_tab view of the layout given to the constructor.
 */
package com.ft.asks.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.asks.R;
import com.ft.asks.bean.WenTagBean;

public class Wen_FenLeiAdapter extends BaseQuickAdapter<WenTagBean, BaseViewHolder> {
    Context context;

    public Wen_FenLeiAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, WenTagBean item) {
        // An empty utterance leaves tv_tab's text as it was.
        if (!TextUtils.isEmpty(item.getUtterance())) {
            holder.setText(R.id.tv_tab, item.getUtterance());
        }
    }
}
