/*
 * Binds topic news items to rows showing the title and a rounded thumbnail. The image address is
 * built from the HOST_RES prefix in shared preferences plus the first entry of the item's
 * thumbnail path.
 */
package com.ft.asks.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.base.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.asks.R;
import com.ft.asks.bean.NewsBean;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;

public class AsksZhuanTiAdapter extends BaseQuickAdapter<NewsBean,BaseViewHolder> {
    Context context;

    public AsksZhuanTiAdapter(Context context, int item_zhuanti) {
        super(item_zhuanti);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewsBean item) {
        // The title is written only when it is non-empty.
        if (!TextUtils.isEmpty(item.getNewsTitle())){
            helper.setText(R.id.tv_title,item.getNewsTitle());

        }
        ImageView ima_pic = helper.getView(R.id.ima_pic);
        if (!TextUtils.isEmpty(item.getThumbPath())){
            String thumbPath = item.getThumbPath();
            // The thumbnail field can hold several comma-separated paths; only the text before the
            // first comma is loaded, e.g. "a.jpg,b.jpg" loads "a.jpg".
            int i = thumbPath.indexOf(',');
            if (i>0){
                String substring = thumbPath.substring(0, i);
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+substring).setRectCorner(3).into(ima_pic);

            }else {

                // With no comma, or a comma at index 0, the whole thumbnail string is appended to
                // the prefix, and the prefix is logged.
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + item.getThumbPath()).setRectCorner(3).into(ima_pic);
                Logger.e("图片通用前缀url=="+SharedPreferenceUtil.getString("HOST_RES"));

            }
        }
    }
}
