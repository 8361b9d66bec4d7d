/*
 * Binds a user's song into a BaseQuickAdapter row with a thumbnail, a title and a duration. Click
 * handling is left to the library's child-click mechanism. The layout id comes from the
 * constructor, so that layout must contain the iv_img, tv_name, tv_time, btn_edit, btn_delete and
 * item views.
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
import com.ft.course.bean.DoWorkMySongBean;
import com.ft.video.utils.TimeFormater;

public class DoWorkMySongNewAdapter extends BaseQuickAdapter<DoWorkMySongBean.MySongBean, BaseViewHolder> {

    Context context;

    public DoWorkMySongNewAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final DoWorkMySongBean.MySongBean item) {
        // Registers these three views so that taps on them reach the adapter's child click
        // listener, set by the owner, instead of being handled here.
        helper.addOnClickListener(R.id.btn_edit);
        helper.addOnClickListener(R.id.btn_delete);
        helper.addOnClickListener(R.id.item);

        ImageView imagView = helper.getView(R.id.iv_img);

        String thumbPath = item.thumbPath;
        if (!TextUtils.isEmpty(thumbPath)) {
            if (thumbPath.contains(",")) {
                thumbPath = thumbPath.substring(0, thumbPath.indexOf(","));
            }
            // The host is read from shared preferences on every bind. Only the path before the
            // first comma is used, and a failed load shows mp3_ic_default_bg.
            ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + thumbPath).setError(R.drawable.mp3_ic_default_bg).into(imagView);
        } else {
            imagView.setImageDrawable(null);
        }
        helper.setText(R.id.tv_name, item.title);
        // playTime is treated as seconds: 120 is formatted as 120000 ms.
        helper.setText(R.id.tv_time, TimeFormater.formatMs(item.playTime * 1000));


    }


}
