/*
 * Binds CiDiMuLuBean groups as a column title over a nested vertical list of that group's NasBean
 * entries. AsksFoXueErJiMuLuAdapter renders those entries with the second-level item layout. Each
 * bind builds a fresh layout manager and inner adapter for the row's RecyclerView.
 */
package com.ft.asks.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.asks.R;
import com.ft.asks.bean.CiDiMuLuBean;
import com.ft.asks.bean.NasBean;

import java.util.ArrayList;
import java.util.List;

public class AsksFoXueMuLuAdapter extends BaseQuickAdapter<CiDiMuLuBean, BaseViewHolder> {
	Context context;
	/**
	 * Holds the entry list of the row bound most recently; convert reassigns it each time before
	 * handing it to the inner adapter.
	 */
	private List<NasBean> nasList = new ArrayList<>();

	public AsksFoXueMuLuAdapter(Context context, int layoutResId) {
		super(layoutResId);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, CiDiMuLuBean item) {
		RecyclerView recyList = helper.getView(R.id.recy_list);
		// getColumn() is dereferenced without a null check, so each item must have a column.
		if (!TextUtils.isEmpty(item.getColumn().getColName())) {
			helper.setText(R.id.tv_title, item.getColumn().getColName());
		}
		nasList = item.getNas();
		AsksFoXueErJiMuLuAdapter asksFoXueErJiMuLuAdapter = new AsksFoXueErJiMuLuAdapter(context, R.layout.asks_foxue_items_sencond);
		//使用线性布局
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
		//设置为垂直布局，这也是默认的
		linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
		recyList.setLayoutManager(linearLayoutManager);
		asksFoXueErJiMuLuAdapter.setNewData(nasList);
		recyList.setAdapter(asksFoXueErJiMuLuAdapter);
		asksFoXueErJiMuLuAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
			}
		});
	}


}
