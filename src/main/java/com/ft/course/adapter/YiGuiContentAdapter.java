/*
 * Binds YiGuiDataNewBean items to rows with a thumbnail, a segment count, a title and a
 * description, all read from each item's element except the count.
 */
package com.ft.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.base.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.common.utils.SharedPreferenceUtil;
import com.ft.course.R;
import com.ft.course.bean.YiGuiDataNewBean;

public class YiGuiContentAdapter extends BaseQuickAdapter<YiGuiDataNewBean, BaseViewHolder> {
    Context context;

    public YiGuiContentAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final YiGuiDataNewBean item) {
        ImageView ima_pic = helper.getView(R.id.ima_pic);
        // getElement() must be non-null here. A thumbPath can hold several comma-separated paths;
        // only the first is loaded, appended to the host stored under "HOST_RES" in shared
        // preferences, with a corner radius of 3.
        if (!TextUtils.isEmpty(item.getElement().getThumbPath())){
            if (item.getElement().getThumbPath().contains(",")){
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + item.getElement().getThumbPath().split(",")[0]).setRectCorner(3).into(ima_pic);
            }else {
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + item.getElement().getThumbPath()).setRectCorner(3).into(ima_pic);
            }
        }
        if (!TextUtils.isEmpty(item.getSize() + "")){
            // The size is shown with the unit text "段" appended.
            helper.setText(R.id.tv_count, item.getSize()+"段");
        }
        // Empty title or description fields leave the layout's own text in place.
        if (!TextUtils.isEmpty(item.getElement().getColName())){
            helper.setText(R.id.tv_title, item.getElement().getColName());
        }
        if (!TextUtils.isEmpty(item.getElement().getColDesc())){
            helper.setText(R.id.tv_content, item.getElement().getColDesc());
        }
    }


}
