/*
 * Binds list items to rows showing a thumbnail, title and publish time. The thumbnail path can
 * list several comma-separated paths. Only the text before the first comma is loaded, prefixed
 * with the resource host saved under "HOST_RES", with rounded corners. With no path the image is
 * cleared.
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

public class Bao_MoreWenJiAdapter extends BaseQuickAdapter<BaoWenJiBean,BaseViewHolder> {
    Context context;
    public Bao_MoreWenJiAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, BaoWenJiBean item) {

        ImageView imge_pc = helper.getView(R.id.imge_pc);
        if (!TextUtils.isEmpty(item.getElement().getThumbPath())) {

            String thumbPath = item.getElement().getThumbPath();
                // The first comma marks the end of the first path.
                int i = thumbPath.indexOf(',');
                // For "x.png,y.png", i is 5 and only "x.png" loads. A comma at index 0 fails i >
                // 0, so the whole string is used.
                if (i>0){

                    String path = thumbPath.substring(0, i);
                    ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+path).setRectCorner(3).into(imge_pc);
                }else{
                    ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+item.getElement().getThumbPath()).setRectCorner(3).into(imge_pc);
                }
        } else {
            // Clearing stops a reused view from showing the previous row's picture.
            imge_pc.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(item.getElement().getNewsTitle())) {
            helper.setText(R.id.tv_title, item.getElement().getNewsTitle());
        } else {
            helper.setText(R.id.tv_title, "");
        }
        // When there is no display time, the time view is not written and keeps its old text.
        if (!TextUtils.isEmpty(item.getElement().getShowPublishTime())) {
            helper.setText(R.id.tv_time, item.getElement().getShowPublishTime());
        }

    }
}
