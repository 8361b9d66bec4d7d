/*
 * Renders each column of a picture feed as a titled block with a two-column grid of picture sets
 * beneath it. For each outer row, convert fills the title and registers the "more" link as a child
 * click for whoever listens on this adapter. It then builds a fresh Bao_PicContentAdapter over the
 * column's EassBean list. Taps on a grid cell's rela_center view open the picture viewer route
 * with that entry's element id and title.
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

public class Bao_PicNewAdapter extends BaseQuickAdapter<BaoBean, BaseViewHolder> {

    Context context;
    /**
     * Holds the EassBean list of the most recently bound row; convert overwrites it on every call,
     * so it reflects only the last bound column.
     */
    private List<EassBean> list = new ArrayList<>();

    public Bao_PicNewAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoBean item) {
        helper.addOnClickListener(R.id.lin_more);
        RecyclerView recyclerView = helper.getView(R.id.recy_list);
        // If the column name is empty, tv_title is left unchanged and keeps the text it had from
        // the layout or from an earlier bind of this recycled holder.
        if (!TextUtils.isEmpty(item.getColumn().getColName())) {
            helper.setText(R.id.tv_title, item.getColumn().getColName());

        }
        //每个栏目下的多张图集的装载
        
        Bao_PicContentAdapter bao_picSecondAdapter = new Bao_PicContentAdapter(context, R.layout.home_item_bao_pic_content);

        // A new inner adapter and layout manager are set on each bind, so a recycled holder never
        // shows the previous column's grid.
        list = item.getEass();
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));

        bao_picSecondAdapter.setNewData(list);
        recyclerView.setAdapter(bao_picSecondAdapter);
        // Only clicks on rela_center navigate; other child ids are ignored, and the entry at the
        // tapped position supplies both extras.
        bao_picSecondAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rela_center) {
                    String newsId = bao_picSecondAdapter.getData().get(position).getElement().getId();
                    String title = bao_picSecondAdapter.getData().get(position).getElement().getNewsTitle();
                    ARouter.getInstance().build("/asks/picviewer")
                            .withString("newsId", newsId)
                            .withString("title", title)
                            .navigation();
                }
            }
        });
    }
}
