/*
 * Binds CiDiNewsBean titles into a list, indenting and greying entries whose show level is above
 * 1, so the list reads as an outline.
 */
package com.ft.asks.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.asks.R;
import com.ft.asks.bean.CiDiNewsBean;
import com.ft.common.utils.ToolBox;

public class AsksFoXueCiDiListAdapter extends BaseQuickAdapter<CiDiNewsBean, BaseViewHolder> {
	Context context;

	public AsksFoXueCiDiListAdapter(Context context, int layoutResId) {
		super(layoutResId);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, CiDiNewsBean item) {
		// Text, colour and margin are all set on every bind, so nothing carries over from a
		// recycled row.
		TextView title = helper.getView(R.id.tv_title);
		if (!TextUtils.isEmpty(item.getNewsTitle())) {
			title.setText(item.getNewsTitle());
		} else {
			title.setText("");
		}
		if (item.getShowLevel() > 1) {
			title.setTextColor(context.getResources().getColor(R.color.common_c999999));
			// Each level above 1 adds 30dp of left margin, so level 2 gives 30dp and level 4 gives
			// 90dp.
			int width2 = ToolBox.dp2px(30) * (item.getShowLevel() - 1);
			LinearLayout.LayoutParams lpCost = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lpCost.setMargins(width2, 0, 0, 0);
			title.setLayoutParams(lpCost);
		} else {
			// Level 1 and below use dark text and no left margin.
			title.setTextColor(context.getResources().getColor(R.color.common_c222222));
			LinearLayout.LayoutParams lpCost = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lpCost.setMargins(0, 0, 0, 0);
			title.setLayoutParams(lpCost);
		}
	}


}
