/*
 * Binds the horizontal strip of topic columns, each showing a rounded thumbnail and the column
 * name. The thumbnail address is the HOST_RES prefix plus the first comma-separated entry of the
 * item's thumbnail path.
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
import com.ft.asks.bean.ZhuanTiBean;
import com.ft.common.utils.SharedPreferenceUtil;

/**
 * 专题档期综合页面横向的adapter 适配器
 */
public class AsksZhuanTiHengAdapter  extends BaseQuickAdapter<ZhuanTiBean,BaseViewHolder> {
    Context context;

    public AsksZhuanTiHengAdapter(Context context, int item_zhuantihengadapter) {
        super(item_zhuantihengadapter);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ZhuanTiBean item) {
        ImageView imagepic = helper.getView(R.id.image_pic);
        if (!TextUtils.isEmpty(item.getThumbPath())){
            String thumbPath = item.getThumbPath();
            // For example "x.png,y.png" gives index 5, so "x.png" is loaded; a value with no
            // comma, or one starting with a comma, is used whole.
            int i = thumbPath.indexOf(',');
            if (i>0){
                String substring = thumbPath.substring(0, i);
                // setRectCorner(3) asks the image loader to round the thumbnail's corners.
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+substring).setRectCorner(3).into(imagepic);

            }else {

                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + item.getThumbPath()).setRectCorner(3).into(imagepic);
            }
        }
        // The column name is set without an empty check, unlike the thumbnail.
        helper.setText(R.id.tv_content,item.getColName());

    }
}
