/*
 * Binds one news item: its title, its publish time after the "发布于 " prefix, and a thumbnail with
 * rounded corners of 3. The thumbnail is loaded from the "HOST_RES" preference joined with the
 * stored thumb path. Title and time are set only when not empty; otherwise those views are left as
 * they were.
 */
package com.ft.asks.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.base.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.asks.R;
import com.ft.asks.bean.NasBean;
import com.ft.common.utils.SharedPreferenceUtil;

public class PrayerItemAdapter extends BaseQuickAdapter<NasBean, BaseViewHolder> {

    Context context;

    public PrayerItemAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, NasBean item) {

        ImageView imageView=holder.getView(R.id.image_pic);

        if (!TextUtils.isEmpty(item.getNews().getNewsTitle())) {
            holder.setText(R.id.tv_title, item.getNews().getNewsTitle());
        }

        if (!TextUtils.isEmpty(item.getNews().getShowPublishTime())) {
            holder.setText(R.id.tv_time,"发布于 "+item.getNews().getShowPublishTime());
        }
        if (!TextUtils.isEmpty(item.getNews().getThumbPath())) {
            String s=item.getNews().getThumbPath();
            // When the character with code 44 occurs after index 0, only the text before it is
            // used; otherwise the whole path is used. For example, if it sits at index 5,
            // substring(0, 5) keeps the first five characters.
            int i=s.indexOf(44);
            if (i>0){
                String ss=s.substring(0,i);
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+ss).setRectCorner(3).into(imageView);
            }else {
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") +item.getNews().getThumbPath()).setRectCorner(3).into(imageView);

            }

        }


    }
}
