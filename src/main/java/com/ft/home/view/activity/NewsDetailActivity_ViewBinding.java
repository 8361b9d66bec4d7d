/*
 * Connects each view field of NewsDetailActivity to the view with the matching id, and clears them
 * again. The constructor looks up every view under the given root and assigns it to the field.
 * unbind sets the same fields back to null and can run only once per binding.
 */
package com.ft.home.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.detail.weight.ChoicenessMessageView;
import com.ft.common.detail.weight.DetailTitleView;
import com.ft.common.detail.weight.WriteMessageBottomView;
import com.ft.common.web.CommonWebView;
import com.ft.common.weidght.commonview.item.CommonThemeBreakLayout;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.home.R;

/**
 * Holds the activity it filled until unbind releases it.
 */
public class NewsDetailActivity_ViewBinding implements Unbinder {
    private NewsDetailActivity target;

    /**
     * Without a given root, the activity window's decor view is searched, which covers the whole
     * content layout.
     */
    public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist with the expected type. Otherwise it fails with
        // an exception that names the field in the given description.
        target.titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleview'", DetailTitleView.class);
        target.messageview = Utils.findRequiredViewAsType(source, R.id.messageview, "field 'messageview'", ChoicenessMessageView.class);
        target.writemessageview = Utils.findRequiredViewAsType(source, R.id.writemessageview, "field 'writemessageview'", WriteMessageBottomView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CommonWebView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
        target.recyListReading = Utils.findRequiredViewAsType(source, R.id.recy_list_reading, "field 'recyListReading'", RecyclerView.class);
        target.linRelatedReading = Utils.findRequiredViewAsType(source, R.id.lin_related_reading, "field 'linRelatedReading'", LinearLayout.class);
        // The two spacer views are bound as plain View, because the activity only changes their
        // visibility.
        target.vBt = Utils.findRequiredView(source, R.id.v_bt,"field 'vBt'");
        target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1,"field 'vBt1'");
        target.tvTitle = Utils.findRequiredViewAsType(source,R.id.tv_title,"field 'tvTitle'",TextView.class);
        target.tvTheme = Utils.findRequiredViewAsType(source,R.id.tv_theme,"field 'tvTheme'",CommonThemeBreakLayout.class);
        target.ivTitle = Utils.findRequiredViewAsType(source,R.id.iv_title,"field 'ivTitle'",ImageView.class);
        target.reBack = Utils.findRequiredViewAsType(source,R.id.re_back,"field 'reBack'",RelativeLayout.class);
        // The title bar field reTitle is bound to the view with id v.
        target.reTitle = Utils.findRequiredViewAsType(source,R.id.v,"field 'reTitle'",RelativeLayout.class);
        target.lin_ori = Utils.findRequiredViewAsType(source,R.id.lin_ori,"field 'lin_ori'",LinearLayout.class);
        target.recy_ori = Utils.findRequiredViewAsType(source,R.id.recy_ori,"field 'recy_ori'",RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewsDetailActivity target = this.target;
        // A second call finds target already cleared and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so this binding no longer holds
        // the activity.
        this.target = null;

        target.titleview = null;
        target.messageview = null;
        target.writemessageview = null;
        target.webview = null;
        target.refreshlayout = null;
        target.scrollView = null;
        target.flVideoContainer = null;
        target.recyListReading = null;
        target.linRelatedReading = null;
        target.vBt = null;
        target.vBt1 = null;
        target.tvTitle = null;
        target.tvTheme = null;
        target.ivTitle = null;
        target.reBack = null;
        target.reTitle = null;
        target.lin_ori = null;
        target.recy_ori = null;
    }
}
