/*
 * Binds each JiShiCloumnBean as a titled section holding a vertical list of its elements, drawn by
 * AsksJiShiContentAdapter; tapping an element opens AsksKanBuCiDiDetailActivity for that news
 * item.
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
import com.ft.asks.activity.AsksKanBuCiDiDetailActivity;
import com.ft.asks.bean.JiShiCloumnBean;

public class AsksJiShiAdapter extends BaseQuickAdapter<JiShiCloumnBean, BaseViewHolder> {
	Context context;

	public AsksJiShiAdapter(Context context, int layoutResId) {
		super(layoutResId);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, JiShiCloumnBean item) {
		// The title is cleared when absent, so a recycled row with no column name does not keep
		// the previous row's title.
		if (null != item.getColumn() && !TextUtils.isEmpty(item.getColumn().getColName())) {
			helper.setText(R.id.tv_title, item.getColumn().getColName());
		} else {
			helper.setText(R.id.tv_title, "");
		}
		// The layout manager and inner adapter are rebuilt on every bind, so the recycled nested
		// list always shows this item's elements.
		RecyclerView recyList = helper.getView(R.id.recy_list);
		//使用线性布局
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		//设置为垂直布局，这也是默认的
		linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
		recyList.setLayoutManager(linearLayoutManager);
		AsksJiShiContentAdapter asksJiShiContentAdapter = new AsksJiShiContentAdapter(context, R.layout.asks_items_jishi_content);
		recyList.setAdapter(asksJiShiContentAdapter);
		asksJiShiContentAdapter.setNewData(item.getElements());
		asksJiShiContentAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int p) {
				Intent intent = new Intent(context, AsksKanBuCiDiDetailActivity.class);
				// newsType is joined to an empty string, so it is sent as a String extra whatever
				// its type. newsId and mulutitle come from the same tapped entry, read from the
				// inner adapter's data at tap time.
				intent.putExtra("newsType", "" + asksJiShiContentAdapter.getData().get(p).getNewsType());
				intent.putExtra("newsId", asksJiShiContentAdapter.getData().get(p).getId());
				intent.putExtra("mulutitle", asksJiShiContentAdapter.getData().get(p).getNewsTitle());
				context.startActivity(intent);
			}
		});

	}


}
