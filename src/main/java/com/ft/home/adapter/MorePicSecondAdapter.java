/*
 * Binds one PicNewsAndSizes entry per row, showing a rounded thumbnail from the HOST_RES address,
 * the news title, a picture count and the publish time.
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
import com.ft.home.bean.PicNewsAndSizes;

public class MorePicSecondAdapter extends BaseQuickAdapter<PicNewsAndSizes,BaseViewHolder> {
    Context context;
    public MorePicSecondAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PicNewsAndSizes item) {
        ImageView imagePic=helper.getView(R.id.imge_pc);
        if (!TextUtils.isEmpty(item.getNews().getThumbPath())){
            // For comma-separated paths only the first image is shown, so "a.jpg,b.jpg" loads
            // HOST_RES plus "a.jpg".
            if (item.getNews().getThumbPath().contains(",")){
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+item.getNews().getThumbPath().split(",")[0]).
                        setRectCorner(3)
                        .into(imagePic);
            }else {
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+item.getNews().getThumbPath())
                        .setRectCorner(3)
                        .into(imagePic);
            }
        }else {
            // Clearing the drawable keeps a recycled row from showing the previous entry's
            // picture.
            imagePic.setImageDrawable(null);
        }
        // An empty title leaves tv_title unchanged.
        if (!TextUtils.isEmpty(item.getNews().getNewsTitle())){
            helper.setText(R.id.tv_title,item.getNews().getNewsTitle());
        }
        helper.setText(R.id.tv_picCount,item.getSize()+"张图");

        // Emptiness is checked on getPublishTime, but the text shown comes from
        // getShowPublishTime. An empty time leaves tv_time as it was.
        if (!TextUtils.isEmpty(item.getNews().getPublishTime())){
            helper.setText(R.id.tv_time,item.getNews().getShowPublishTime());
        }
    }
}
