/*
 * Bridges a WebView page to the picture gallery. The page hands over one comma-joined string of
 * image URLs and the tapped index, and the method builds one gallery bean per URL before opening
 * the gallery with the stored context.
 */
package com.ft.common.utils;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.ft.common.pictureviewer.PictureGalleryActivity;
import com.ft.common.pictureviewer.PictureGalleryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * JS object "imagelistner": openImage(all image URLs joined by commas, tapped index) opens the
 * gallery.
 */
public class CommonJavascriptInterface {
    private Context context;

    public CommonJavascriptInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void openImage(String imgs, int position) {
        List<PictureGalleryBean> beans = new ArrayList<>();
        // Each comma-separated piece becomes one bean, in order, so position indexes into this
        // list. split drops trailing empty pieces, so "a,b," gives two beans, and a null imgs
        // throws here.
        for (String url : imgs.split(",")) {
            PictureGalleryBean bean = new PictureGalleryBean();
            bean.setPath(url);
            beans.add(bean);
        }
        // position goes through unchanged and is not range-checked here.
        PictureGalleryActivity.go2PictureGalleryActivity(context, position, beans);
    }
}
