/*
 * Binds one audio playlist row: its title, a segment count, and the first thumbnail loaded from
 * the resource host with rounded corners. The parent Bao_VoiceAdapter owns the click handling.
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

public class Bao_VoiceSecondAdapter extends BaseQuickAdapter<EassBean, BaseViewHolder> {

    Context context;

    public Bao_VoiceSecondAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EassBean item) {
        ImageView imageView = helper.getView(R.id.ima_pic);
        if (!TextUtils.isEmpty(item.getElement().getNewsTitle())) {
            helper.setText(R.id.tv_title, item.getElement().getNewsTitle());
        }
        // Written unconditionally as getSize() followed by the character 段, so a size of 12
        // displays "12段".
        helper.setText(R.id.tv_duanCount, item.getSize() + "段");

        if (!TextUtils.isEmpty(item.getElement().getThumbPath())) {
            // For comma-separated thumbnail paths, only the first entry is loaded with the
            // HOST_RES prefix; an empty path skips loading.
            if(item.getElement().getThumbPath().contains(",")){
                String[] inmgWide = item.getElement().getThumbPath().split(",");
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + inmgWide[0]).setRectCorner(3).into(imageView);
            }else {
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + item.getElement().getThumbPath()).setRectCorner(3).into(imageView);
            }
        }
    }
}
