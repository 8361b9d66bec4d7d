/*
 * Adapts Glide to PictureSelector's image-loading interface. PictureSelector calls one method per
 * kind of view: plain, long-image, folder cover, GIF or grid. One shared instance serves all of
 * them.
 */
package com.ft.common.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Glide loading for PictureSelector's grids and previews.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Lazily created shared instance; createGlideEngine returns the same object on every later
     * call.
     */
    private static GlideEngine instance;

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Delegates to the four-argument overload without using the callback.
        loadImage(context, url, imageView, longImageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        // The long-image view is always hidden and the plain ImageView shown, so every preview,
        // however tall, loads through Glide into the ImageView.
        longImageView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // asBitmap decodes a single still frame, so a GIF folder cover shows as a still image,
        // center-cropped to fill the view.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        // asGif keeps the animation for GIF entries.
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // centerCrop fills the cell and trims whatever overflows it.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
