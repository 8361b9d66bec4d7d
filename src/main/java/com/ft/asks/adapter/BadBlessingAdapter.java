/*
 * Binds rows with a circular head image and a title. The image address is the HOST_RES prefix from
 * shared preferences plus the first comma-separated entry of the item's thumbnail path.
 */
package com.ft.asks.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.base.image.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ft.asks.R;
import com.ft.asks.bean.BedBlessBean;
import com.ft.common.utils.SharedPreferenceUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 恶欺好意界面adapter 适配器
 */
public class BadBlessingAdapter extends BaseQuickAdapter<BedBlessBean,BaseViewHolder> {
    Context context;

    public BadBlessingAdapter(Context context, int asks_item_bedbless) {
        super(asks_item_bedbless);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BedBlessBean item) {
        // The head is a CircleImageView, which draws its own circular crop, so unlike the other
        // adapters no corner radius is passed to the loader.
        CircleImageView imaHead = helper.getView(R.id.iv_head);
        if (!TextUtils.isEmpty(item.getThumbPath())){
            String thumbPath = item.getThumbPath();
            // Example: "h1.jpg,h2.jpg" has its first comma at index 6 and loads "h1.jpg"; with no
            // comma, or a comma at index 0, the whole string is used.
            int i = thumbPath.indexOf(',');
            if (i>0){
                String substring = thumbPath.substring(0, i);
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES")+substring).into(imaHead);

            }else {

                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + item.getThumbPath()).into(imaHead);
            }
        }

        // The title is written only when it is non-empty.
        if (!TextUtils.isEmpty(item.getNewsTitle())) {
            helper.setText(R.id.tv_title, item.getNewsTitle());

        }
    }
}
