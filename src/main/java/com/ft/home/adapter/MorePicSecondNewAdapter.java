/*
 * Binds one BaoWenJiBean per row from its element, showing a rounded thumbnail fetched from the
 * HOST_RES address, the title and a picture count, with no time field.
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

public class MorePicSecondNewAdapter extends BaseQuickAdapter<BaoWenJiBean, BaseViewHolder> {
    Context context;

    public MorePicSecondNewAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoWenJiBean item) {
        ImageView imagePic = helper.getView(R.id.imge_pc);
        // getElement must be non-null for every item, because each access dereferences it.
        if (!TextUtils.isEmpty(item.getElement().getThumbPath())) {
            // Only the first path of a comma-separated list is loaded, with a corner radius of 3.
            if (item.getElement().getThumbPath().contains(",")) {
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + item.getElement().getThumbPath().split(",")[0]).
                        setRectCorner(3)
                        .into(imagePic);
            } else {
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + item.getElement().getThumbPath())
                        .setRectCorner(3)
                        .into(imagePic);
            }
        } else {
            // An empty path clears the image so recycled rows don't keep an old picture.
            imagePic.setImageDrawable(null);
        }
        // An empty title clears tv_title.
        if (!TextUtils.isEmpty(item.getElement().getNewsTitle())) {
            helper.setText(R.id.tv_title, item.getElement().getNewsTitle());
        } else {
            helper.setText(R.id.tv_title, "");
        }
        // The count is shown as the number followed by 张图, so 12 gives "12张图".
        helper.setText(R.id.tv_picCount, item.getSize() + "张图");
    }
}
