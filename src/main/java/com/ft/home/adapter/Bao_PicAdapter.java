/*
 * Binds each group item to a row holding its column name and a nested vertical list of its
 * sub-items. Every bind builds a new inner adapter and layout manager for that row's list. The
 * "more" link is registered as a child click for the outer adapter's listener.
 */
package com.ft.home.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.home.R;
import com.ft.home.bean.BaoPicBean;
import com.ft.home.bean.BaoSubBean;

import java.util.ArrayList;
import java.util.List;

public class Bao_PicAdapter extends BaseQuickAdapter<BaoPicBean,BaseViewHolder> {

    Context context;
    public Bao_PicAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context=context;
    }

    /**
     * Replaced on every bind, so it holds only the adapter of the most recently bound row.
     */
    private Bao_PicSecondAdapter bao_picSecondAdapter;

    /**
     * Overwritten by each row's sub-list on every bind, so the initial empty list is used only
     * until the first bind.
     */
    private List<BaoSubBean> list = new ArrayList<>();
    @Override
    protected void convert(BaseViewHolder helper, BaoPicBean item) {

        // The click reaches the outer adapter's item-child-click listener, with no handling here.
        helper.addOnClickListener(R.id.lin_more);
        RecyclerView recy_list = helper.getView(R.id.recy_list);
        // An empty name leaves the title view unchanged.
        if (!TextUtils.isEmpty(item.getColumn().getColName())) {
            helper.setText(R.id.tv_title, item.getColumn().getColName());
        }

        list = item.getSub();
        // Each bind makes a fresh inner adapter and layout manager, so a reused view shows only
        // the current item's sub-items.
        bao_picSecondAdapter = new Bao_PicSecondAdapter(context, R.layout.home_item_bao_pic_secondtitle);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(mLinearLayoutManager);
        bao_picSecondAdapter.setNewData(list);
        recy_list.setAdapter(bao_picSecondAdapter);


    }
}
