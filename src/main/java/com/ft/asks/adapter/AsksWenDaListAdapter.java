/*
 * A list adapter for QuestionDetailBean items that inflates the layout id given to the constructor
 * for each row and stores the context in a field.
 */
package com.ft.asks.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.asks.bean.QuestionDetailBean;

/**
 * 问答列表adapter
 */

public class AsksWenDaListAdapter extends BaseQuickAdapter<QuestionDetailBean, BaseViewHolder> {
    Context context;

    public AsksWenDaListAdapter(Context context, int asks_item_wendalist) {
        super(asks_item_wendalist);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QuestionDetailBean item) {


    }
}
