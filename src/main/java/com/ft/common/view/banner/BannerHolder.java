/*
 * Holder for one banner page; createView must run before UpdateUI, because UpdateUI loads into the
 * view createView made.
 */
package com.ft.common.view.banner;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.base.image.ImageLoader;

import com.ft.asks.view.convenientbanner.holder.Holder;

/**
 * One banner page: an image loaded from the full URL it is given.
 */
public class BannerHolder implements Holder<String> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        // The string is used as the full image address, with a corner value of 3 passed to the
        // loader.
        ImageLoader.load(data).setRectCorner(3).into(imageView);
    }
}
