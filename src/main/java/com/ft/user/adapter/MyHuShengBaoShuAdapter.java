/*
 * Binds each outer row by giving its inner RecyclerView a vertical LinearLayoutManager and a new
 * MyHuShengBaoShuContentAdapter filled with the item's list. The inner adapter registers tv_more
 * as a child click target. The listener attached here answers that click by starting
 * HuShengBaoShuDetailActivity, so both adapters must agree on the tv_more id.
 */
package com.ft.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.user.R;
import com.ft.user.activity.HuShengBaoShuDetailActivity;
import com.ft.user.bean.GXBaoShuBean;

/**
 * 沪深爆数
 */
public class MyHuShengBaoShuAdapter extends BaseQuickAdapter<GXBaoShuBean, BaseViewHolder> {

    /**
     * Caller-supplied context, used for the inner layout manager and inner adapter and to start
     * the detail activity.
     */
    Context context;

    public MyHuShengBaoShuAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GXBaoShuBean item) {
        // A fresh layout manager and inner adapter are built on every bind, so a recycled row
        // never keeps the previous item's list.
        RecyclerView mRecy = helper.getView(R.id.recy_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecy.setLayoutManager(linearLayoutManager);
        MyHuShengBaoShuContentAdapter myBaoShuContentAdapter = new MyHuShengBaoShuContentAdapter(context, R.layout.user_items_baoshu_hs_content);
        mRecy.setAdapter(myBaoShuContentAdapter);
        myBaoShuContentAdapter.setNewData(item.getList());


        myBaoShuContentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only tv_more is handled, and the position is ignored, so every "more" tap opens
                // the same detail screen with no extras.
                if (view.getId() == R.id.tv_more) {
                    Intent intent = new Intent(mContext, HuShengBaoShuDetailActivity.class);
                    context.startActivity(intent);
                }
            }

        });
    }
}
