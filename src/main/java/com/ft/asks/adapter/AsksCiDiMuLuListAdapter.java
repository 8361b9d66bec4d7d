/*
 * Binds AsksMuLuBean directory entries as titles that are indented and styled by their structure
 * level. Level 1 and below is a larger, darker heading; deeper levels are smaller grey text
 * shifted right.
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
import com.ft.asks.bean.AsksMuLuBean;
import com.ft.common.utils.ToolBox;

public class AsksCiDiMuLuListAdapter extends BaseQuickAdapter<AsksMuLuBean, BaseViewHolder> {
	Context context;

	public AsksCiDiMuLuListAdapter(Context context, int layoutResId) {
		super(layoutResId);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, AsksMuLuBean item) {
		TextView title = helper.getView(R.id.tv_title);
		// An empty name clears the recycled row's previous text.
		if (!TextUtils.isEmpty(item.getStructName())) {
			title.setText(item.getStructName());
		} else {
			title.setText("");
		}
		// The margin grows by 30dp for each level above 1, so level 3 gives 60dp. The size of 13
		// is in sp, the TextView default unit.
		if (item.getStructLevel() > 1) {
			int width2 = ToolBox.dp2px(30) * (item.getStructLevel() - 1);
			LinearLayout.LayoutParams lpCost = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lpCost.setMargins(width2, 0, 0, 0);
			title.setLayoutParams(lpCost);
			title.setTextSize(13);
			title.setTextColor(context.getResources().getColor(R.color.common_c666666));
		} else {
			// New layout params on each bind replace any margin that a recycled row kept from a
			// deeper level.
			LinearLayout.LayoutParams lpCost = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lpCost.setMargins(ToolBox.dp2px(13), 0, 0, 0);
			title.setLayoutParams(lpCost);
			title.setTextSize(15);
			title.setTextColor(context.getResources().getColor(R.color.common_c222222));
		}
	}


}
