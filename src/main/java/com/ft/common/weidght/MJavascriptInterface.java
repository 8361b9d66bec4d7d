package com.ft.common.weidght;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.ft.common.pictureviewer.PictureGalleryActivity;
import com.ft.common.pictureviewer.PictureGalleryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bridge for page scripts that open the tapped picture in the full-screen gallery.
 */
public class MJavascriptInterface {
    private Context context;

    public MJavascriptInterface(Context context) {
        this.context = context;
    }

    /**
     * One picture: the gallery shows just the tapped one.
     */
    @JavascriptInterface
    public void openImage(String url, int position) {
        List<String> urls = new ArrayList<>();
        urls.add(url);
        open(urls, 0);
    }

    /**
     * The page's picture array; entries the script skipped arrive as null and do not count for
     * position.
     */
    @JavascriptInterface
    public void openImage1(int position, String[] paths) {
        List<String> urls = new ArrayList<>();
        for (String path : paths) {
            if (path != null) urls.add(path);
        }
        open(urls, position);
    }

    /**
     * The picture urls joined with commas (a trailing comma included). Named apart from openImage1:
     * the page's bridge picks a method by name and argument count only.
     */
    @JavascriptInterface
    public void openImage2(String urls, int position) {
        List<String> list = new ArrayList<>();
        for (String url : urls.split(",")) {
            if (!url.isEmpty()) list.add(url);
        }
        open(list, position);
    }

    private void open(List<String> urls, int position) {
        List<PictureGalleryBean> list = new ArrayList<>();
        for (String url : urls) {
            PictureGalleryBean bean = new PictureGalleryBean();
            bean.setPath(url);
            list.add(bean);
        }
        PictureGalleryActivity.go2PictureGalleryActivity(context, position, list);
    }
}
