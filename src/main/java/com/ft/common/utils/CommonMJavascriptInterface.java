/*
 * Exposes a method to page JavaScript that opens a picture gallery over the image URLs given at
 * construction. Each call rebuilds the shared bean list from those URLs in their original order
 * and passes the clicked position along, so position must be a valid index into imageUrls; the img
 * argument is only logged.
 */
package com.ft.common.utils;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.ft.common.pictureviewer.PictureGalleryActivity;
import com.ft.common.pictureviewer.PictureGalleryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：websetting 点击查看大图
 */
public class CommonMJavascriptInterface {
    private Context context;
    private List<String> imageUrls;
    List<PictureGalleryBean> list = new ArrayList<>();

    public CommonMJavascriptInterface(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @JavascriptInterface
    public void openImage(String img, int position) {
        Logger.e("点击的是==" + img);
        // The list is reused across calls, so clearing it first keeps repeated clicks from piling
        // up duplicate entries.
        list.clear();
        for (int i = 0; i < imageUrls.size(); i++) {
            PictureGalleryBean bean = new PictureGalleryBean();
            bean.setPath(imageUrls.get(i));
            list.add(bean);
        }
        PictureGalleryActivity.go2PictureGalleryActivity(context, position, list);
    }
}
