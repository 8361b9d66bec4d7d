/*
 * Binds picture-set items to rows showing a title, a cover image and a picture count. The cover is
 * the first of any comma-separated thumbnail paths, loaded from the host saved under "HOST_RES"
 * with rounded corners. Clicks on the centre area are registered as child clicks for the adapter's
 * listener.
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
import com.ft.home.bean.EassBean;

public class Bao_PicContentAdapter extends BaseQuickAdapter<EassBean,BaseViewHolder> {

    Context context;
    public Bao_PicContentAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, EassBean item) {

        ImageView imge_pic = helper.getView(R.id.imge_pic);
        // The centre area's click goes to the adapter's item-child-click listener.
        helper.addOnClickListener(R.id.rela_center);
        if (!TextUtils.isEmpty(item.getElement().getNewsTitle())) {
            helper.setText(R.id.tv_title, item.getElement().getNewsTitle());
        }

        // With no thumbnail the image view is not written, so it keeps what it last showed.
        if (!TextUtils.isEmpty(item.getElement().getThumbPath())) {
            if (item.getElement().getThumbPath().contains(",")){
                // For "p1.jpg,p2.jpg", strings[0] is "p1.jpg", and only that path loads.
                String[] strings = item.getElement().getThumbPath().split(",");
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+strings[0]).setRectCorner(3).into(imge_pic);
            }else{
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+item.getElement().getThumbPath()).setRectCorner(3).into(imge_pic);
            }
        }

        // The count is wrapped in "共" and "张", e.g. 8 shows "共8张".
        helper.setText(R.id.tv_count,"共"+item.getSize()+"张");

    }
}
