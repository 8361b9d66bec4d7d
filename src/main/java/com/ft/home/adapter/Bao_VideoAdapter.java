/*
 * Renders each video column as a titled block with a two-column grid of videos built by
 * Bao_VideoSecondAdapter. convert fills the title when present and exposes lin_more as a child
 * click to this adapter's listener. It then gives the grid the column's EassBean list. Tapping a
 * whole grid cell opens the news video detail route, flagged as coming from home, with the element
 * id passed as a long.
 */
package com.ft.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.home.R;
import com.ft.home.bean.BaoBean;
import com.ft.home.bean.EassBean;

import java.util.ArrayList;
import java.util.List;

public class Bao_VideoAdapter extends BaseQuickAdapter<BaoBean, BaseViewHolder> {

    Context context;
    private List<EassBean> list = new ArrayList<>();

    public Bao_VideoAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoBean item) {
        final RecyclerView recyclerView = helper.getView(R.id.recy_list);
        helper.addOnClickListener(R.id.lin_more);
        if (!TextUtils.isEmpty(item.getColumn().getColName())) {
            helper.setText(R.id.tv_title, item.getColumn().getColName());
        }
        // Overwritten on each bind, so it holds only the last bound column's list.
        list = item.getEass();
        final Bao_VideoSecondAdapter bao_videoSecondAdapter = new Bao_VideoSecondAdapter(context, R.layout.home_item_bao_video_content);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        bao_videoSecondAdapter.setNewData(list);
        recyclerView.setAdapter(bao_videoSecondAdapter);
        // Item clicks rather than child clicks are used, so any tap on a cell navigates.
        bao_videoSecondAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The element id must be a decimal string: "123" becomes 123L, while non-numeric
                // text makes Long.parseLong throw NumberFormatException inside the click.
                String newsId = bao_videoSecondAdapter.getData().get(position).getElement().getId();
                ARouter.getInstance().build("/home/newsvideodetail").withString("isform", "home")
                        .withLong("id", Long.parseLong(newsId)).navigation();
            }
        });

    }
}
