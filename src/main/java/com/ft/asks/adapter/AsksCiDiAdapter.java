/*
 * Binds NewsBean rows with a 1-based rank number, the title, and a thumbnail loaded from the
 * HOST_RES preference value joined to the first path in the thumb list.
 */
package com.ft.asks.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.base.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.asks.R;
import com.ft.asks.bean.NewsBean;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;

public class AsksCiDiAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {
	Context context;
	/**
	 * Position of the row being bound. It is set in onBindViewHolder just before convert runs,
	 * because convert receives no position; it is -1 until the first bind.
	 */
	private int pos = -1;

	public AsksCiDiAdapter(Context context, int layoutResId) {
		super(layoutResId);
		this.context = context;
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int i) {
		pos = i;
		super.onBindViewHolder(holder, i);
	}

	@Override
	protected void convert(BaseViewHolder helper, NewsBean item) {
		// Adapter position 0 shows "1", position 4 shows "5".
		helper.setText(R.id.tv_count, (pos + 1) + "");
		if (!TextUtils.isEmpty(item.getNewsTitle())) {
			helper.setText(R.id.tv_title, item.getNewsTitle());
		} else {
			helper.setText(R.id.tv_title, "");
		}

		ImageView iamgePic = helper.getView(R.id.ima_pic);

		if (!TextUtils.isEmpty(item.getThumbPath())) {
			String picPaths = item.getThumbPath();
			// Only the part before the first comma is loaded, so "a.jpg,b.jpg" loads "a.jpg". A
			// comma at index 0 fails the check, and then the whole string is used.
			int index = picPaths.indexOf(',');
			if (index > 0) {
				String picPath = picPaths.substring(0, index);
				ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + picPath).setRectCorner(3).into(iamgePic);
			} else {
				ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + item.getThumbPath()).setRectCorner(3).into(iamgePic);
				Logger.e("图片通用前缀url==" + SharedPreferenceUtil.getString("HOST_RES"));
			}
		} else {
			// Clears the image so a recycled row does not show the previous thumbnail.
			iamgePic.setImageDrawable(null);
		}
	}


}
