package com.ft.asks.utils;

import android.content.Context;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

/**
 * The PDF viewer's scroll handle, showing "page/count" instead of the page alone.
 */
public class DefaultScrollWithCountHandle extends DefaultScrollHandle {

    public DefaultScrollWithCountHandle(Context context) {
        super(context);
    }

    /**
     * page is one-based.
     */
    public void setPageNumWithCount(int page, int pageCount) {
        textView.setText(page + "/" + pageCount);
    }
}
