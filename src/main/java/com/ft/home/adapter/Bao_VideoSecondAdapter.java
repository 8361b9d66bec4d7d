/*
 * Binds one video cell: its title, a formatted play duration, and the first thumbnail loaded from
 * the resource host with rounded corners. All values come from the EassBean's element, and the
 * parent Bao_VideoAdapter handles clicks.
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
import com.ft.video.utils.TimeFormater;

public class Bao_VideoSecondAdapter extends BaseQuickAdapter<EassBean, BaseViewHolder> {

    Context context;

    public Bao_VideoSecondAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EassBean item) {
        ImageView imageView = helper.getView(R.id.ima_pic);
        if (!TextUtils.isEmpty(item.getElement().getNewsTitle())) {
            helper.setText(R.id.tv_title, item.getElement().getNewsTitle());
        }
        // getPlayTime is multiplied by 1000 before formatMs, so a play time of 90 reaches the
        // formatter as 90000.
        if (!TextUtils.isEmpty(item.getElement().getPlayTime() + "")) {
            String timeStr = TimeFormater.formatMs(item.getElement().getPlayTime() * 1000);
            helper.setText(R.id.tv_videotime, timeStr);

        }
        if (!TextUtils.isEmpty(item.getElement().getThumbPath())) {
            // For a comma-separated thumbnail list, only the first entry is loaded, prefixed with
            // the HOST_RES value from shared preferences; an empty path leaves the image alone.
            if(item.getElement().getThumbPath().contains(",")){
                String[] inmgWide = item.getElement().getThumbPath().split(",");
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + inmgWide[0]).setRectCorner(3).into(imageView);
            }else {
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + item.getElement().getThumbPath()).setRectCorner(3).into(imageView);
            }
        }
    }
}
