/*
 * Connects a BookInfoActivity to the views of its layout and releases them again, following
 * ButterKnife's Unbinder contract. The constructor looks up each view by resource id under a root
 * view and stores it straight into a field of the activity, so those fields must be reachable from
 * this package. unbind then clears the same fields. Binding has to happen after the activity's
 * content view is set, or the required lookups will not find their ids.
 */
package com.ft.common.weidght.commonview.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.indicator.BpTabIndicator2;
import com.ft.slcommon.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class BookInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private BookInfoActivity target;

    public BookInfoActivity_ViewBinding(BookInfoActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window content rather than a subtree.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView call throws an exception naming the field when the id is absent, and
     * the AsType variant also checks the view's class. A layout change that drops or retypes one
     * of these ids therefore fails at binding time instead of leaving a null field.
     */
    public BookInfoActivity_ViewBinding(BookInfoActivity target, View source) {
        this.target = target;

        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
        target.reContent = Utils.findRequiredViewAsType(source, R.id.re_content, "field 'reContent'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
        // vBt, vBt1 and layouTitleInfo are held as plain View, so no class check is made for them.
        target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
        target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
        target.reVbt = Utils.findRequiredViewAsType(source, R.id.re_vbt, "field 'reVbt'", RelativeLayout.class);
        target.tvTitleInfo = Utils.findRequiredViewAsType(source, R.id.tv_title_info, "field 'tvTitleInfo'", TextView.class);
        target.reBack = Utils.findRequiredViewAsType(source, R.id.re_back, "field 'reBack'", RelativeLayout.class);
        target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
        target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
        target.rContent = Utils.findRequiredViewAsType(source, R.id.r_content, "field 'rContent'", RelativeLayout.class);
        target.toolbarlayout = Utils.findRequiredViewAsType(source, R.id.toolbarlayout, "field 'toolbarlayout'", CollapsingToolbarLayout.class);
        target.tabindicator = Utils.findRequiredViewAsType(source, R.id.tabindicator, "field 'tabindicator'", BpTabIndicator2.class);
        target.ablBar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'ablBar'", AppBarLayout.class);
        target.homeIndexViewpager = Utils.findRequiredViewAsType(source, R.id.home_index_viewpager, "field 'homeIndexViewpager'", ViewPager.class);
        target.layouTitleInfo = Utils.findRequiredView(source, R.id.layout_title_info, "field 'layouTitleInfo'");
        target.ivAdded=Utils.findRequiredViewAsType(source,R.id.iv_added,"field 'ivAdded'", ImageView.class);
        // tvAdd2Lib is bound from the id tv, not from an id named after the field, so renaming
        // that id in the layout means changing this line.
        target.tvAdd2Lib=Utils.findRequiredViewAsType(source,R.id.tv,"field 'tvAdd2Lib'", TextView.class);
        target.reReadBook = Utils.findRequiredViewAsType(source, R.id.re_read_book, "field 'reReadBook'", RelativeLayout.class);
        target.reListenBook = Utils.findRequiredViewAsType(source, R.id.re_listen_book, "field 'reListenBook'", RelativeLayout.class);
        target.reAddBooklib = Utils.findRequiredViewAsType(source, R.id.re_add_booklib, "field 'reAddBooklib'", RelativeLayout.class);
        target.viewBottom = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'viewBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the member, so the fields can still be
        // nulled after this binding stops referencing the activity.
        BookInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled here, dropping the activity's references to
        // its views. Any field added to the constructor needs a matching line here.
        target.ivBg = null;
        target.ivThumb = null;
        target.reContent = null;
        target.tvTitle = null;
        target.tvInfo = null;
        target.re = null;
        target.vBt = null;
        target.vBt1 = null;
        target.reVbt = null;
        target.tvTitleInfo = null;
        target.reBack = null;
        target.ivRight1 = null;
        target.ivRight2 = null;
        target.rContent = null;
        target.toolbarlayout = null;
        target.tabindicator = null;
        target.ablBar = null;
        target.homeIndexViewpager = null;
        target.layouTitleInfo = null;

        target.ivAdded=null;
        target.tvAdd2Lib=null;

        target.reReadBook = null;

        target.reListenBook = null;

        target.reAddBooklib = null;

        target.viewBottom = null;

    }
}
