/*
 * Binds DownloadBean items to the given layout through BaseQuickAdapter. convert writes nothing,
 * so each row shows its layout exactly as inflated.
 */
package com.ft.user.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.user.bean.DownloadBean;

public class MyDownload_readlyAdapter extends BaseQuickAdapter<DownloadBean, BaseViewHolder> {
    Context context;
    boolean type = false;


    public MyDownload_readlyAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, DownloadBean item) {

    }
}
