/*
 * Supplies the inner rows for MyHuShengBaoShuAdapter, whose child click listener opens the detail
 * screen when tv_more is tapped.
 */
package com.ft.user.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.user.R;
import com.ft.user.bean.GXBaoShuContentBean;

/**
 * 沪深爆数 内容
 */
public class MyHuShengBaoShuContentAdapter extends BaseQuickAdapter<GXBaoShuContentBean, BaseViewHolder> {

    Context context;

    public MyHuShengBaoShuContentAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GXBaoShuContentBean item) {
        // No item fields are bound; each bind only registers the tv_more click.
        helper.addOnClickListener(R.id.tv_more);

    }
}
