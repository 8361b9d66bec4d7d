/*
 * Binds each ZJBean as a titled row that contains its own vertical list of entries, shown by
 * AsksZuJiContentAdapter; tapping an entry opens ImageListActivity for that entry's element.
 */
package com.ft.asks.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.asks.R;
import com.ft.asks.activity.ImageListActivity;
import com.ft.asks.bean.ZJBean;

public class AskZuJiNewAdapter extends BaseQuickAdapter<ZJBean, BaseViewHolder> {
    Context context;

    public AskZuJiNewAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZJBean item) {
        // The title is set when present and cleared otherwise, so a recycled row never keeps the
        // previous row's title.
        if (null != item.getColumn() && !TextUtils.isEmpty(item.getColumn().getColName())) {
            helper.setText(R.id.tv_title, item.getColumn().getColName());
        } else {
            helper.setText(R.id.tv_title, "");
        }
        // A new layout manager and inner adapter are made on every bind, so a recycled row gets
        // the current item's list and not the previous one's.
        RecyclerView recyList = helper.getView(R.id.recy_list);
        //使用线性布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        //设置为垂直布局，这也是默认的
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyList.setLayoutManager(linearLayoutManager);
        AsksZuJiContentAdapter asksZuJiContentAdapter = new AsksZuJiContentAdapter(context, R.layout.asks_items_zuji_content);
        recyList.setAdapter(asksZuJiContentAdapter);
        asksZuJiContentAdapter.setNewData(item.getEass());
        // The listener reads the inner adapter's data at tap time. p indexes that list, and
        // getElement() supplies the id and title that are passed on.
        asksZuJiContentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int p) {
                Intent intent = new Intent(context, ImageListActivity.class);
                // The extras are isform fixed to "zuji", plus newsId and title taken from the
                // tapped entry's element.
                intent.putExtra("isform", "zuji");
                intent.putExtra("newsId", asksZuJiContentAdapter.getData().get(p).getElement().getId());
                intent.putExtra("title", asksZuJiContentAdapter.getData().get(p).getElement().getNewsTitle());
                context.startActivity(intent);
            }
        });

    }


}
