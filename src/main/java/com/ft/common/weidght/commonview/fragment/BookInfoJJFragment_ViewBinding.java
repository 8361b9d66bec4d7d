/*
 * ButterKnife binding that fills the three view fields from the inflated layout by id and throws
 * if any view is missing or has the wrong type. unbind nulls those fields again.
 */
package com.ft.common.weidght.commonview.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.web.CommonWebView;
import com.ft.slcommon.R;

public class BookInfoJJFragment_ViewBinding implements Unbinder {
    private BookInfoJJFragment target;

    public BookInfoJJFragment_ViewBinding(BookInfoJJFragment target, View source) {
        this.target = target;

        target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CommonWebView.class);
        target.re_share = Utils.findRequiredViewAsType(source, R.id.re_share, "field 're_share'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BookInfoJJFragment target = this.target;
        // Unbinding is allowed once. target is cleared right after, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flVideoContainer = null;
        target.webview = null;
        target.re_share = null;
    }
}
