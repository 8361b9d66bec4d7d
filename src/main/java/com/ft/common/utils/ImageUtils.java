/*
 * Makes a 90x90 thumbnail by cropping a centred square on the shorter side and scaling it; a
 * 200x100 bitmap is cropped from x offset 50 to 100x100 and then scaled.
 */
package com.ft.common.utils;

import android.graphics.Bitmap;

public class ImageUtils {


    public static Bitmap createBitmapThumbnail(Bitmap bitMap) {


        int width= bitMap.getWidth();
        int height = bitMap.getHeight();

        // Bitmaps under 90 pixels on either side are returned as the same object, uncropped.
        if(width<90 || height<90){
            return bitMap;

        }
        Bitmap bitmap;
        if(width>height){
            //保留高 从中间截取
            int retain = height;
            int offsetX = (width - retain) / 2;
            int offsetY = 0;
            bitmap = Bitmap.createBitmap(bitMap, offsetX, offsetY, retain, retain);
        }else {
            //保留宽 从中间截取

            int retain = width;
            int offsetX = 0;
            int offsetY = (height - retain) / 2;
            bitmap = Bitmap.createBitmap(bitMap, offsetX, offsetY,retain, retain);

        }

        //缩放为 90x90 缩略图
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, 90, 90, false);

        // createScaledBitmap may hand back the same bitmap when it is already 90x90
        if (scaled != bitmap && bitmap != bitMap) {
            // Frees the intermediate crop only when it is neither the result nor the caller's
            // bitmap, which createBitmap may hand back when the crop covers all of it.
            bitmap.recycle();
        }

        return scaled;
    }

}
