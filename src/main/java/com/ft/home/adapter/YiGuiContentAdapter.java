/*
 * Shows YiGuiBean rows, each with a thumbnail loaded from the "HOST_RES" prefix plus the thumb
 * path, a title from getColName and a description from getColDesc.
 */
package com.ft.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.base.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.home.R;
import com.ft.home.bean.YiGuiBean;

public class YiGuiContentAdapter extends BaseQuickAdapter<YiGuiBean, BaseViewHolder> {

    Context context;

    public YiGuiContentAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, YiGuiBean item) {
        ImageView ima_pic = helper.getView(R.id.ima_pic);
        if (!TextUtils.isEmpty(item.getThumbPath())) {
            // When several comma-separated paths are given, only the first is loaded.
            // setRectCorner receives 3 in both branches.
            if (item.getThumbPath().contains(",")) {
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + item.getThumbPath().split(",")[0]).setRectCorner(3)
                        .into(ima_pic);
            } else {
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + item.getThumbPath()).setRectCorner(3)
                        .into(ima_pic);
            }
        } else {
            // With no thumb path the image is cleared, so a reused row does not keep an earlier
            // picture.
            ima_pic.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(item.getColName())) {
            helper.setText(R.id.tv_title, item.getColName());
        }

        if (!TextUtils.isEmpty(item.getColName())) {
            helper.setText(R.id.tv_title, item.getColName());
        }

        // An empty title or description leaves the TextView's existing text unchanged.
        if (!TextUtils.isEmpty(item.getColDesc())) {
            helper.setText(R.id.tv_content, item.getColDesc());
        }
    }
}
