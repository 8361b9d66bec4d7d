/*
 * Binds column rows for the footprint search, showing the column name and a rounded thumbnail
 * built from the HOST_RES prefix and the first comma-separated thumbnail path. Rows whose
 * thumbnail path is empty hide the image view.
 */
package com.ft.asks.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.base.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.asks.R;
import com.ft.asks.bean.ColumnBean;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;

/**
 * 足迹检索的adapter 适配器
 */
public class AsksZuJiNewAdapter extends BaseQuickAdapter<ColumnBean, BaseViewHolder> {
    Context context;

    public AsksZuJiNewAdapter(Context context, int item_search_result) {
        super(item_search_result);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ColumnBean item) {
        if (!TextUtils.isEmpty(item.getColName())) {
            helper.setText(R.id.tv_title, item.getColName());

        }
        ImageView ima_pic = helper.getView(R.id.ima_pic);
        // Visibility is set in both branches, so a recycled row that last showed an image is
        // hidden when the new item has none, and the reverse.
        if (!TextUtils.isEmpty(item.getThumbPath())) {
            ima_pic.setVisibility(View.VISIBLE);
            String thumbPath = item.getThumbPath();
            // Example: "c.jpg,d.jpg" has a comma at index 5 and loads "c.jpg"; "c.jpg" alone has
            // index -1 and is loaded whole.
            int i = thumbPath.indexOf(',');
            if (i > 0) {
                String substring = thumbPath.substring(0, i);
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + substring).setRectCorner(3).into(ima_pic);

            } else {

                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + item.getThumbPath()).setRectCorner(3).into(ima_pic);
                Logger.e("图片通用前缀url=="+SharedPreferenceUtil.getString("HOST_RES"));

            }
        }else {
            ima_pic.setVisibility(View.GONE);
        }
    }
}
