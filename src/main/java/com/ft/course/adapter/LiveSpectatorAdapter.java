/*
 * A BaseQuickAdapter for LiveSpectatorBean rows whose item layout id comes from the caller; the
 * context given at construction is kept in a field.
 */
package com.ft.course.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.course.bean.LiveSpectatorBean;

public class LiveSpectatorAdapter extends BaseQuickAdapter<LiveSpectatorBean, BaseViewHolder> {

    Context context;

    public LiveSpectatorAdapter(Context context, int layoutId) {
        super(layoutId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveSpectatorBean item) {

    }
}
