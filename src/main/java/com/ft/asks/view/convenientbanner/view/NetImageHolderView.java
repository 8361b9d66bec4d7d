/*
 * Banner page holder built on the ConvenientBanner library's Holder that shows one remote image
 * per item. initView looks up the item_image ImageView inside the supplied item view. updateUI
 * puts the HOST_RES preference value in front of the data path, loads the result into that view
 * with setRectCorner(3), then logs the full path.
 */
package com.ft.asks.view.convenientbanner.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.base.image.ImageLoader;

import com.bigkoo.convenientbanner.holder.Holder;
import com.ft.asks.R;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;

public class NetImageHolderView extends Holder<String> {
    private ImageView mImageView;
    private Context mContext;

    public NetImageHolderView(View itemView,Context context) {
        super(itemView);
        mContext=context;
    }

    @Override
    protected void initView(View itemView) {
        mImageView = itemView.findViewById(R.id.item_image);

    }

    @Override
    public void updateUI(String data) {
        // Null or empty data does nothing, so the view keeps whatever image it already shows.
        if (!TextUtils.isEmpty(data)){
            int dou = data.indexOf(',');
            // Only a comma after the first character trims the path: "a.jpg,b.jpg" becomes
            // "a.jpg", while ",a.jpg" (comma at index 0) and "a.jpg" are loaded whole.
            if (dou > 0) {
                data = data.substring(0, dou);
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + data)
                        .setRectCorner(3)
                        .into(mImageView);
            }else{
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + data)
                        .setRectCorner(3)
                        .into(mImageView);
            }
            Logger.e("path=="+SharedPreferenceUtil.getString("HOST_RES") + data);
        }
    }
}
