/*
 * Inflates one layout per TouGaoBean through BaseQuickAdapter. convert binds nothing, so every row
 * shows its layout as inflated and no item data appears.
 */
package com.ft.user.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.user.bean.TouGaoBean;

public class MyTouGaoAdapter extends BaseQuickAdapter<TouGaoBean, BaseViewHolder> {


    Context context;

    boolean type = false;

    public MyTouGaoAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TouGaoBean item) {
    }
}
