/*
 * Binds JiShiNewsBean rows with a title and a thumbnail whose URL is the HOST_RES preference value
 * joined to the first listed thumb path.
 */
package com.ft.asks.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.base.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.asks.R;
import com.ft.asks.bean.JiShiNewsBean;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;

public class AsksJiShiContentAdapter extends BaseQuickAdapter<JiShiNewsBean, BaseViewHolder> {
	Context context;

	public AsksJiShiContentAdapter(Context context, int layoutResId) {
		super(layoutResId);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, JiShiNewsBean item) {
		if (!TextUtils.isEmpty(item.getNewsTitle())) {
			helper.setText(R.id.tv_title, item.getNewsTitle());
		} else {
			helper.setText(R.id.tv_title, "");
		}
		ImageView iamgePic = helper.getView(R.id.ima_pic);

		if (!TextUtils.isEmpty(item.getThumbPath())) {
			String picPaths = item.getThumbPath();
			// A thumb path such as "x.png,y.png" is cut at the first comma to "x.png". With no
			// comma, or a comma at index 0, the whole string is appended.
			int index = picPaths.indexOf(',');
			if (index > 0) {
				String picPath = picPaths.substring(0, index);
				ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + picPath).setRectCorner(3).into(iamgePic);
			} else {
				ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + item.getThumbPath()).setRectCorner(3).into(iamgePic);
				Logger.e("图片通用前缀url==" + SharedPreferenceUtil.getString("HOST_RES"));
			}
		} else {
			// An empty thumb path clears the image, so the recycled view drops the previous
			// picture.
			iamgePic.setImageDrawable(null);
		}

	}


}
