/*
 * Binds NasBean entries as rows that show the title of each entry's nested news object.
 */
package com.ft.asks.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.asks.R;
import com.ft.asks.bean.NasBean;

public class AsksFoXueErJiMuLuAdapter extends BaseQuickAdapter<NasBean, BaseViewHolder> {
	Context context;

	public AsksFoXueErJiMuLuAdapter(Context context, int layoutResId) {
		super(layoutResId);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, NasBean item) {
		// The title comes from getNews(), so each NasBean must carry a news object. An empty title
		// leaves the row's text as it was.
		if (!TextUtils.isEmpty(item.getNews().getNewsTitle())) {
			helper.setText(R.id.tv_title, item.getNews().getNewsTitle());
		}
	}


}
