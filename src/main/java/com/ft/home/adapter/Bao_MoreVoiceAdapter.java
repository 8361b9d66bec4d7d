/*
 * Binds list items to rows showing a title, a segment count and a thumbnail. The thumbnail is the
 * first of any comma-separated paths, loaded from the resource host stored under "HOST_RES" with
 * rounded corners, or cleared when there is no path.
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
import com.ft.home.bean.BaoWenJiBean;

public class Bao_MoreVoiceAdapter extends BaseQuickAdapter<BaoWenJiBean,BaseViewHolder> {
    Context context;
    public Bao_MoreVoiceAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, BaoWenJiBean item) {

        ImageView ima_pic = helper.getView(R.id.ima_pic);
        if (!TextUtils.isEmpty(item.getElement().getNewsTitle())) {
            helper.setText(R.id.tv_title, item.getElement().getNewsTitle());
        } else {
            helper.setText(R.id.tv_title, "");
        }
        // The size is shown followed by "段", e.g. 12 shows "12段".
        helper.setText(R.id.tv_duanCount, item.getSize() + "段");

        if (!TextUtils.isEmpty(item.getElement().getThumbPath())) {
            // Splitting on commas keeps the first part, e.g. "a.jpg,b.jpg" loads "a.jpg". A path
            // without a comma loads whole.
            if (item.getElement().getThumbPath().contains(",")){
                String[] strings = item.getElement().getThumbPath().split(",");

                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+strings[0]).setRectCorner(3).into(ima_pic);
            }else{
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+item.getElement().getThumbPath()).setRectCorner(3).into(ima_pic);
            }

        } else {
            // Cleared so a reused view does not keep another row's picture.
            ima_pic.setImageDrawable(null);
        }

    }
}
