/*
 * Binds list items to rows showing a thumbnail, title, publish time and play length. The thumbnail
 * path may hold several paths separated by commas. Only the first is loaded, prefixed with the
 * resource host stored under "HOST_RES" in shared preferences, with 3-unit rounded corners.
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
import com.ft.video.utils.TimeFormater;

public class Bao_MoreVideoAdapter extends BaseQuickAdapter<BaoWenJiBean,BaseViewHolder> {
    Context context;
    public Bao_MoreVideoAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context=context;
    }
    @Override
    protected void convert(BaseViewHolder helper, BaoWenJiBean item) {

        ImageView ima_pic = helper.getView(R.id.ima_pic);
        if (!TextUtils.isEmpty(item.getElement().getThumbPath())) {

            String thumbPath = item.getElement().getThumbPath();
            // 多张缩略图以逗号分隔时只取第一张
            int i = thumbPath.indexOf(',');
            // i > 0 requires text before the comma. For "a.jpg,b.jpg", i is 5 and "a.jpg" loads. A
            // leading comma gives i = 0, and the else branch loads the whole string.
            if (i>0){

                String path = thumbPath.substring(0, i);
                // The stored host is joined to the path without adding a separator, so one of them
                // must carry the slash.
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+path).setRectCorner(3).into(ima_pic);
            }else{
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+item.getElement().getThumbPath()).setRectCorner(3).into(ima_pic);
            }

        } else {
            // With no path the image is cleared, so a reused view does not show the previous row's
            // picture.
            ima_pic.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(item.getElement().getNewsTitle())) {
            helper.setText(R.id.tv_title, item.getElement().getNewsTitle());
        } else {
            helper.setText(R.id.tv_title, "");
        }

        // When the display time is empty the text view keeps what it had.
        if (!TextUtils.isEmpty(item.getElement().getShowPublishTime())) {
            helper.setText(R.id.tv_time, item.getElement().getShowPublishTime());
        }

        // Appending "" to the play time never gives an empty string, so this runs for every item.
        // The value is multiplied by 1000 before formatMs, e.g. 45 becomes 45000.
        if (!TextUtils.isEmpty(item.getElement().getPlayTime()+"")) {
            helper.setText(R.id.tv_videotime, TimeFormater.formatMs(item.getElement().getPlayTime()*1000));
        }
    }
}
