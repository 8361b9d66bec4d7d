/*
 * Grid adapter that binds ZhuanTiBean rows, each with a thumbnail and a title, on top of the base
 * class's collapsible row limit. It extends the raw BaseExpAdapter type, so convert receives
 * Object and casts each item to ZhuanTiBean.
 */
package com.ft.asks.view.expandablelist;

import android.text.TextUtils;
import android.widget.ImageView;

import app.base.image.ImageLoader;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.asks.R;
import com.ft.asks.bean.ZhuanTiBean;
import com.ft.common.utils.SharedPreferenceUtil;

import java.util.List;

public class MyGridAdapter extends BaseExpAdapter {
    public MyGridAdapter(List<ZhuanTiBean> data,int limitCount) {
        super(R.layout.asks_zhuanti_items_shu, data,limitCount);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        ImageView imagePic = helper.getView(R.id.image_pic);
        // Any item that is not a ZhuanTiBean throws ClassCastException here.
        ZhuanTiBean mData = (ZhuanTiBean)item;
        if (!TextUtils.isEmpty(mData.getThumbPath())){
            String thumbPath = mData.getThumbPath();
            // Only the part before a comma at index 1 or later is loaded, e.g. "t.jpg,u.jpg" loads
            // "t.jpg"; an empty path loads nothing, but the title is still set.
            int dou = thumbPath.indexOf(',');
            if (dou>0){
                String path = thumbPath.substring(0,dou);
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+path)
                        .setRectCorner(3)
                        .into(imagePic);
            }else{
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+mData.getThumbPath())
                        .setRectCorner(3)
                        .into(imagePic);
            }
        }
        helper.setText(R.id.tv_title,mData.getColName());

    }
}
