/*
 * Binds search result rows for footprints, where the title and thumbnail both come from the
 * EassBean's nested element. The image address is the HOST_RES prefix in shared preferences plus
 * the first comma-separated thumbnail path.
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
import com.ft.asks.bean.EassBean;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;

/**
 * 足迹检索的adapter 适配器
 */
public class AsksZuJiContentAdapter  extends BaseQuickAdapter<EassBean,BaseViewHolder> {
    Context context;
    public AsksZuJiContentAdapter(Context context, int item_search_result) {
        super(item_search_result);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EassBean item) {

        // getElement() is dereferenced with no null check, so each EassBean must carry an element.
        if (!TextUtils.isEmpty(item.getElement().getNewsTitle())){
            helper.setText(R.id.tv_title,item.getElement().getNewsTitle());

        }
        ImageView ima_pic = helper.getView(R.id.ima_pic);
        if (!TextUtils.isEmpty(item.getElement().getThumbPath())){
            String thumbPath = item.getElement().getThumbPath();
            // Only the part before the first comma is loaded, e.g. "p1.jpg,p2.jpg" gives "p1.jpg";
            // with no comma, or a comma at index 0, the whole string is used.
            int i = thumbPath.indexOf(',');
            if (i>0){
                String substring = thumbPath.substring(0, i);
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+substring).setRectCorner(3).into(ima_pic);

            }else {

                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + item.getElement().getThumbPath()).setRectCorner(3).into(ima_pic);
                // The else branch logs the prefix it appended.
                Logger.e("图片通用前缀url=="+SharedPreferenceUtil.getString("HOST_RES"));

            }
        }
    }
}
