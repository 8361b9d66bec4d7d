/*
 * Connects CommonWebViewActivity to its layout. It looks up each view by id under a root view and
 * assigns it to the activity's fields. It gives five of those views click listeners that all
 * forward to the activity's single onViewClicked, which receives the clicked view. unbind reverses
 * this: it clears the fields and detaches the listeners, and it may run only once per binding.
 */
package com.ft.common.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.slcommon.R;

public class CommonWebViewActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here means the bindings are already gone.
     */
    private CommonWebViewActivity target;

    /**
     * Views that carry click listeners are kept here so unbind can detach them after the activity
     * fields are cleared.
     */
    private View viewIvFinish;
    private View viewIvBack;
    private View viewImageShre;
    private View viewReLeft;
    private View viewReRight;

    public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target) {
        // Binding an activity uses its window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public CommonWebViewActivity_ViewBinding(final CommonWebViewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting the given description, when the
        // id is absent, so a layout missing any of these views fails at bind time rather than
        // later.
        target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
        target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        // castView throws when the found view is not an ImageView, so a type mismatch in the
        // layout also fails here.
        target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        viewIvFinish = view;
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still being processed, which guards against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five click handlers forward to the same method, so onViewClicked must branch
                // on the view's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.image_shre, "field 'imageShre' and method 'onViewClicked'");
        target.imageShre = Utils.castView(view, R.id.image_shre, "field 'imageShre'", ImageView.class);
        viewImageShre = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rContent = Utils.findRequiredViewAsType(source, R.id.r_content, "field 'rContent'", RelativeLayout.class);
        target.relaTitle = Utils.findRequiredViewAsType(source, R.id.rela_title, "field 'relaTitle'", LinearLayout.class);
        // The web view must be a CommonWebView in the layout, or this cast fails.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CommonWebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.re_left, "field 're_left' and method 'onViewClicked'");
        target.re_left = Utils.castView(view, R.id.re_left, "field 're_left'", RelativeLayout.class);
        viewReLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.re_right, "field 're_right' and method 'onViewClicked'");
        target.re_right = Utils.castView(view, R.id.re_right, "field 're_right'", RelativeLayout.class);
        viewReRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
        target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
        target.rl_whole = Utils.findRequiredViewAsType(source, R.id.rl_whole, "field 'rl_whole'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CommonWebViewActivity target = this.target;
        // A second unbind call throws, because the first call nulls the target before doing
        // anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity release its views, so none of them may be used
        // after unbind.
        target.vBt = null;
        target.vBt1 = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivFinish = null;
        target.ivBack = null;
        target.imageShre = null;
        target.rContent = null;
        target.relaTitle = null;
        target.webview = null;
        target.progressBar = null;
        target.linBottom = null;
        target.re_left = null;
        target.iv_left = null;
        target.re_right = null;
        target.iv_right = null;
        target.flVideoContainer = null;
        target.rl_whole = null;

        // Each stored click view is unhooked and then dropped, so the listeners no longer keep the
        // activity reachable.
        viewIvFinish.setOnClickListener(null);
        viewIvFinish = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewImageShre.setOnClickListener(null);
        viewImageShre = null;
        viewReLeft.setOnClickListener(null);
        viewReLeft = null;
        viewReRight.setOnClickListener(null);
        viewReRight = null;
    }
}
