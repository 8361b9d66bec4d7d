/*
 * Banner holder built on the local Holder interface that shows one remote image in a
 * ResizableImageView. createView inflates the item layout and keeps the image view in a field, so
 * it must run before UpdateUI. UpdateUI loads the HOST_RES preference value plus the data path
 * with setRectCorner(3) and logs the path.
 */
package com.ft.asks.view.convenientbanner.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.base.image.ImageLoader;

import com.ft.asks.R;
import com.ft.asks.view.convenientbanner.holder.Holder;
import com.ft.common.utils.Logger;
import com.ft.common.utils.SharedPreferenceUtil;

public class OrderListImageHolderView implements Holder<String> {

    private ResizableImageView imageView;

    @Override
    public View createView(Context context) {
        // Inflated with no parent, so the view is returned unattached for the caller to add.
        View view = LayoutInflater.from(context).inflate(R.layout.asks_items_banner_pic, null);
        imageView = view.findViewById(R.id.imageView);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        if (!TextUtils.isEmpty(data)) {
            // A comma past index 0 cuts the path there, e.g. "x.png,y.png" loads "x.png"; null or
            // empty data loads nothing.
            int dou = data.indexOf(',');
            if (dou > 0) {
                data = data.substring(0, dou);
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + data)
                        .setRectCorner(3)
                        .into(imageView);
            } else {
                ImageLoader.load(SharedPreferenceUtil.getString("HOST_RES") + data)
                        .setRectCorner(3)
                        .into(imageView);
            }
            Logger.e("path==" + SharedPreferenceUtil.getString("HOST_RES") + data);
        }

    }
}
