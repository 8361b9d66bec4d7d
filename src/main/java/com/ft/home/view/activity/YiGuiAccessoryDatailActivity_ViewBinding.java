/*
 * Fills YiGuiAccessoryDatailActivity's view fields with views looked up by id in a source view,
 * for use by the activity after construction. Each lookup is required, so a missing or wrongly
 * typed view makes the constructor throw. The rela_top and rela_next views send their clicks to
 * the target's onViewClicked through debouncing listeners, and this binding keeps its own
 * references to those two views. unbind nulls every field on the target, detaches both click
 * listeners, and can run only once per binding.
 */
package com.ft.home.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.common.weidght.CommonScrollView;
import com.ft.funcmp3.ThumbSeekBar;
import com.ft.home.R;

public class YiGuiAccessoryDatailActivity_ViewBinding implements Unbinder {
    private YiGuiAccessoryDatailActivity target;

    /**
     * Held here, not only on the target, so unbind can still remove the click listeners after the
     * target's fields are nulled.
     */
    private View viewRelaTop;
    private View viewRelaNext;

    public YiGuiAccessoryDatailActivity_ViewBinding(YiGuiAccessoryDatailActivity target) {
        // With no source view given, lookups search the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public YiGuiAccessoryDatailActivity_ViewBinding(final YiGuiAccessoryDatailActivity target, View source) {
        this.target = target;

        View view;
        target.imgState = Utils.findRequiredViewAsType(source, R.id.img_state, "field 'imgState'", ImageView.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", ThumbSeekBar.class);
        target.imgSpeed = Utils.findRequiredViewAsType(source, R.id.img_speed, "field 'imgSpeed'", TextView.class);
        target.reVideo = Utils.findRequiredViewAsType(source, R.id.re_video, "field 'reVideo'", RelativeLayout.class);
        target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CommonScrollView.class);
        // The view is found untyped first, then cast for the field, so the same instance can be
        // kept as a plain View for listener registration and later removal.
        view = Utils.findRequiredView(source, R.id.rela_top, "field 'relaTop' and method 'onViewClicked'");
        target.relaTop = Utils.castView(view, R.id.rela_top, "field 'relaTop'", RelativeLayout.class);
        viewRelaTop = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks before calling the target.
        // Both clickable views share one handler, which can tell them apart by the passed view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rela_next, "field 'relaNext' and method 'onViewClicked'");
        target.relaNext = Utils.castView(view, R.id.rela_next, "field 'relaNext'", RelativeLayout.class);
        viewRelaNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.linChoose = Utils.findRequiredViewAsType(source, R.id.lin_choose, "field 'linChoose'", LinearLayout.class);
        target.tvSeekLoading = Utils.findRequiredViewAsType(source, R.id.tv_seek_loading, "field 'tvSeekLoading'", TextView.class);
        // vBt, vBt1, viewHanwen, viewZangwen and view_center are bound as plain View with no cast,
        // so any view type at those ids is accepted.
        target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
        target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
        target.reBack = Utils.findRequiredViewAsType(source, R.id.re_back, "field 'reBack'", RelativeLayout.class);
        target.reRight = Utils.findRequiredViewAsType(source, R.id.re_right, "field 'reRight'", RelativeLayout.class);
        target.reTitle = Utils.findRequiredViewAsType(source, R.id.re_title, "field 'reTitle'", RelativeLayout.class);
        target.reWhole = Utils.findRequiredViewAsType(source, R.id.re_whole, "field 'reWhole'", RelativeLayout.class);
        target.viewHanwen = Utils.findRequiredView(source, R.id.view_hanwen, "field 'viewHanwen'");
        target.tvHanwen = Utils.findRequiredViewAsType(source, R.id.tv_hanwen, "field 'tvHanwen'", TextView.class);
        target.viewZangwen = Utils.findRequiredView(source, R.id.view_zangwen, "field 'viewZangwen'");
        target.tvZangwen = Utils.findRequiredViewAsType(source, R.id.tv_zangwen, "field 'tvZangwen'", TextView.class);
        target.view_center = Utils.findRequiredView(source, R.id.view_center, "field 'view_center'");
        target.rlHanwen = Utils.findRequiredViewAsType(source, R.id.rl_hanwen, "field 'rlHanwen'", RelativeLayout.class);
        target.rlZangwen = Utils.findRequiredViewAsType(source, R.id.rl_zangwen, "field 'rlZangwen'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
        target.tv_kanbu = Utils.findRequiredViewAsType(source, R.id.tv_kanbu, "field 'tv_kanbu'", TextView.class);
        target.tv_weina = Utils.findRequiredViewAsType(source, R.id.tv_weina, "field 'tv_weina'", TextView.class);
    }

    @Override
    public void unbind() {
        YiGuiAccessoryDatailActivity target = this.target;
        // A second call throws, because the first call already dropped the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before its fields are cleared, so this binding no longer
        // keeps the activity reachable.
        this.target = null;

        target.imgState = null;
        target.seekbar = null;
        target.imgSpeed = null;
        target.reVideo = null;
        target.ll_right = null;
        target.imgBack = null;
        target.webview = null;
        target.relaTop = null;
        target.relaNext = null;
        target.linChoose = null;
        target.tvSeekLoading = null;
        target.vBt = null;
        target.vBt1 = null;
        target.reBack = null;
        target.reRight = null;
        target.reTitle = null;
        target.reWhole = null;
        target.viewHanwen = null;
        target.tvHanwen = null;
        target.viewZangwen = null;
        target.tvZangwen = null;
        target.view_center = null;
        target.rlHanwen = null;
        target.rlZangwen = null;
        target.tvTitle = null;
        target.llCenter = null;
        target.tv_kanbu = null;
        target.tv_weina = null;

        // The listeners are detached through the binding's own references, since the target's
        // relaTop and relaNext were nulled just above.
        viewRelaTop.setOnClickListener(null);
        viewRelaTop = null;
        viewRelaNext.setOnClickListener(null);
        viewRelaNext = null;
    }
}
