/*
 * A list adapter for ZujiItemBean items that inflates the layout id given to the constructor for
 * each row and stores the context in a field.
 */
package com.ft.asks.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.asks.bean.ZujiItemBean;

public class AsksZuJiPicAdapter  extends BaseQuickAdapter<ZujiItemBean,BaseViewHolder> {
    Context context;

    public AsksZuJiPicAdapter(Context context, int item_line_pic) {
        super(item_line_pic);
        this.context = context;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ZujiItemBean item) {


    }
}
