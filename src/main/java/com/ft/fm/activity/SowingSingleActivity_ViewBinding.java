/*
 * Attaches the views of SowingSingleActivity's layout to that activity's fields, in the manner of
 * ButterKnife's Unbinder contract. A constructor looks up each view by its resource id, checks its
 * type and stores it in the matching activity field. unbind later sets the same fields back to
 * null and drops the activity reference. Binding has to happen once the layout is in place, and
 * unbind may be called only once per binding.
 */
package com.ft.fm.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.detail.weight.WriteMessageBottomView;
import com.ft.common.weidght.commonview.item.CommonThemeBreakLayout;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.fm.R;

/**
 * Every field bound in the source constructor has a matching null assignment in unbind, so a view
 * added to one list must also be added to the other.
 */
public class SowingSingleActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; unbind uses null here as its sign that the
     * bindings are already cleared.
     */
    private SowingSingleActivity target;

    /**
     * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
     * window; the content view must already be set or the required lookups fail.
     */
    public SowingSingleActivity_ViewBinding(SowingSingleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws if the id is absent under source or the view is not of the
     * requested class; the quoted field name is what appears in that error message.
     */
    public SowingSingleActivity_ViewBinding(SowingSingleActivity target, View source) {
        this.target = target;

        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        // vBt, vBt1 and vTitle are looked up without a type, so their fields receive a plain View
        // and no cast can fail for them.
        target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
        target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
        target.reBack = Utils.findRequiredViewAsType(source, R.id.re_back, "field 'reBack'", RelativeLayout.class);
        target.writemessageview = Utils.findRequiredViewAsType(source, R.id.writemessageview, "field 'writemessageview'", WriteMessageBottomView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
        target.imaPic = Utils.findRequiredViewAsType(source, R.id.ima_pic, "field 'imaPic'", ImageView.class);
        target.tvWhole = Utils.findRequiredViewAsType(source, R.id.tv_whole, "field 'tvWhole'", TextView.class);
        target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
        target.tvNewstitle = Utils.findRequiredViewAsType(source, R.id.tv_newstitle, "field 'tvNewstitle'", TextView.class);
        target.imageAdd = Utils.findRequiredViewAsType(source, R.id.image_add, "field 'imageAdd'", ImageView.class);
        target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
        target.linAdd = Utils.findRequiredViewAsType(source, R.id.lin_add, "field 'linAdd'", LinearLayout.class);
        target.relaTopTitle = Utils.findRequiredViewAsType(source, R.id.rela_top_title, "field 'relaTopTitle'", RelativeLayout.class);
        target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
        target.tvForm = Utils.findRequiredViewAsType(source, R.id.tv_form, "field 'tvForm'", TextView.class);
        target.tvUrlAddr = Utils.findRequiredViewAsType(source, R.id.tv_urlAddr, "field 'tvUrlAddr'", TextView.class);
        target.linFrom = Utils.findRequiredViewAsType(source, R.id.lin_from, "field 'linFrom'", LinearLayout.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.vTitle = Utils.findRequiredView(source, R.id.v_title, "field 'vTitle'");
        target.tvShoworhide = Utils.findRequiredViewAsType(source, R.id.tv_showorhide, "field 'tvShoworhide'", TextView.class);
        target.imgShoworhide = Utils.findRequiredViewAsType(source, R.id.img_showorhide, "field 'imgShoworhide'", ImageView.class);
        target.linShoworhide = Utils.findRequiredViewAsType(source, R.id.lin_showorhide, "field 'linShoworhide'", LinearLayout.class);
        target.reInfoContent = Utils.findRequiredViewAsType(source, R.id.re_info_content, "field 'reInfoContent'", RelativeLayout.class);
        target.imageOrder = Utils.findRequiredViewAsType(source, R.id.image_order, "field 'imageOrder'", ImageView.class);
        target.imageDownload = Utils.findRequiredViewAsType(source, R.id.image_download, "field 'imageDownload'", ImageView.class);
        target.imageMessage = Utils.findRequiredViewAsType(source, R.id.image_message, "field 'imageMessage'", ImageView.class);
        target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.linAll = Utils.findRequiredViewAsType(source, R.id.lin_all, "field 'linAll'", LinearLayout.class);
        target.imageCollect = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'imageCollect'", ImageView.class);
        target.reCollect = Utils.findRequiredViewAsType(source, R.id.re_collect, "field 'reCollect'", RelativeLayout.class);
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        target.tvPlayall = Utils.findRequiredViewAsType(source, R.id.tv_playall, "field 'tvPlayall'", TextView.class);
        target.reTitle = Utils.findRequiredViewAsType(source, R.id.re_title, "field 'reTitle'", RelativeLayout.class);
        // Despite its tv prefix, this field is cast to CommonThemeBreakLayout, so the activity
        // must declare it as that type or a supertype.
        target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", CommonThemeBreakLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the reference into a local first, so the field can be cleared before the views are
        // released.
        SowingSingleActivity target = this.target;
        // A second call finds null and throws, rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any later call hit the guard above, even if a step
        // below throws.
        this.target = null;

        // Nulling each field stops the activity from holding on to views of a layout that is no
        // longer shown.
        target.ivBg = null;
        target.vBt = null;
        target.vBt1 = null;
        target.reBack = null;
        target.writemessageview = null;
        target.ivBack = null;
        target.ivRight1 = null;
        target.imaPic = null;
        target.tvWhole = null;
        target.cardview = null;
        target.tvNewstitle = null;
        target.imageAdd = null;
        target.tvAdd = null;
        target.linAdd = null;
        target.relaTopTitle = null;
        target.tvJianjie = null;
        target.tvForm = null;
        target.tvUrlAddr = null;
        target.linFrom = null;
        target.tvInfo = null;
        target.vTitle = null;
        target.tvShoworhide = null;
        target.imgShoworhide = null;
        target.linShoworhide = null;
        target.reInfoContent = null;
        target.imageOrder = null;
        target.imageDownload = null;
        target.imageMessage = null;
        target.recyList = null;
        target.refreshlayout = null;
        target.tvCount = null;
        target.linAll = null;
        target.imageCollect = null;
        target.reCollect = null;
        target.tvCollect = null;
        target.tvPlayall = null;
        target.reTitle = null;
        target.tvTheme = null;
    }
}
