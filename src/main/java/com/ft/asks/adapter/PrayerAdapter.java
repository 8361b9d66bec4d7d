/*
 * Binds each PrayerBean row to its column title and a nested vertical list of that row's NasBean
 * news items. A new PrayerItemAdapter is built on every bind. Tapping a nested item opens the
 * "/home/newsdetail" route through ARouter, passing the news id parsed as a long.
 */
package com.ft.asks.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.asks.R;
import com.ft.asks.bean.NasBean;
import com.ft.asks.bean.PrayerBean;

import java.util.ArrayList;
import java.util.List;

public class PrayerAdapter extends BaseQuickAdapter<PrayerBean, BaseViewHolder> {


    private List<NasBean> list = new ArrayList<>();
    Context context;


    public PrayerAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder holder, PrayerBean item) {
        RecyclerView recy_list = holder.getView(R.id.recy_list);//获取条目中的二级列表

        // Cleared when empty, so a recycled row does not keep its earlier title.
        if (!TextUtils.isEmpty(item.getColumn().getColName())) {
            holder.setText(R.id.tv_title, item.getColumn().getColName());
        } else {
            holder.setText(R.id.tv_title, "");
        }

        // The field is overwritten on every bind, so it holds only the most recently bound row's
        // items.
        list=item.getNas();
        //二级菜单
        PrayerItemAdapter prayerItemAdapter = new PrayerItemAdapter(context,R.layout.asks_items_qidaowen);
        LinearLayoutManager secondManager = new LinearLayoutManager(context);
        secondManager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_list.setLayoutManager(secondManager);
        prayerItemAdapter.setNewData(list);// 在一级菜单中动态修改数据
        recy_list.setAdapter(prayerItemAdapter);

        prayerItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String id= prayerItemAdapter.getData().get(position).getNews().getId();
                // Long.parseLong throws NumberFormatException when the id is not a decimal number.
                ARouter.getInstance().build("/home/newsdetail").withLong("id",Long.parseLong(id)).navigation();

            }
        });

    }


}
