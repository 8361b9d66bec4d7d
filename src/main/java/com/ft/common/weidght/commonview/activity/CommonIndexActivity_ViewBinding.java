/*
 * Fills the view fields of CommonIndexActivity from its layout and clears them again, following
 * ButterKnife's Unbinder contract. ButterKnife.bind(this) in the activity's onCreate finds this
 * class by its name and uses the single-argument constructor, which searches the window's decor
 * view. The lookups here use R.id values, while the activity's annotations use R2.id.
 */
package com.ft.common.weidght.commonview.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.indicator.BpTabIndicator2;
import com.ft.slcommon.R;

public class CommonIndexActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    private CommonIndexActivity target;

    public CommonIndexActivity_ViewBinding(CommonIndexActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup throws, naming the field, if its id is missing from the layout, and the AsType
     * lookups also check the view's class. vBt, vBt1, vvBt and vvBt1 are plain View and get no
     * class check.
     */
    public CommonIndexActivity_ViewBinding(CommonIndexActivity target, View source) {
        this.target = target;

        target.tabindicator = Utils.findRequiredViewAsType(source, R.id.tabindicator, "field 'tabindicator'", BpTabIndicator2.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
        target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.reBack = Utils.findRequiredViewAsType(source, R.id.re_back, "field 'reBack'", RelativeLayout.class);
        target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
        target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
        target.reTabindicator = Utils.findRequiredViewAsType(source, R.id.re_tabindicator, "field 'reTabindicator'", RelativeLayout.class);
        target.reSlide = Utils.findRequiredViewAsType(source, R.id.re_slide, "field 'reSlide'", RelativeLayout.class);
        target.tv_slide = Utils.findRequiredViewAsType(source, R.id.tv_slide, "field 'tv_slide'", TextView.class);
        target.vvBt=Utils.findRequiredView(source,R.id.vv_bt,"field 'vvBt'");
        target.vvBt1=Utils.findRequiredView(source,R.id.vv_bt1,"field 'vvBt1'");
    }

    @Override
    public void unbind() {
        // A second unbind finds the target already null and throws. Otherwise the member is
        // cleared first, then each bound field is nulled so the activity no longer holds its
        // views.
        CommonIndexActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabindicator = null;
        target.viewpager = null;
        target.vBt = null;
        target.vBt1 = null;
        target.tvTitle = null;
        target.reBack = null;
        target.ivRight1 = null;
        target.ivRight2 = null;
        target.reTabindicator = null;
        target.reSlide = null;
        target.tv_slide=null;


        target.vvBt=null;
        target.vvBt1=null;
    }
}
