/*
 * Unbinder that ButterKnife.bind picks for HomeCommonLiveViewTwo. The constructor assigns every
 * bound field of the view from ids looked up in the source view. unbind releases them all, so the
 * view drops its references to its child views.
 */
package com.ft.home.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.home.R;

public class HomeCommonLiveViewTwo_ViewBinding implements Unbinder {
    private HomeCommonLiveViewTwo target;

    /**
     * Uses the view itself as the root in which the ids are looked up.
     */
    public HomeCommonLiveViewTwo_ViewBinding(HomeCommonLiveViewTwo target) {
        this(target, target);
    }

    /**
     * Each lookup throws, naming the field, if its id is missing from source or the view found has
     * an incompatible type. viewLine and viewLine1 are taken as plain Views, so only their
     * presence is checked.
     */
    public HomeCommonLiveViewTwo_ViewBinding(HomeCommonLiveViewTwo target, View source) {
        this.target = target;
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.reTitle = Utils.findRequiredViewAsType(source, R.id.re_title, "field 'reTitle'", RelativeLayout.class);
        target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
        target.ivHeadOne1 = Utils.findRequiredViewAsType(source, R.id.iv_head_one1, "field 'ivHeadOne1'", ImageView.class);
        target.tvNameOne1 = Utils.findRequiredViewAsType(source, R.id.tv_name_one1, "field 'tvNameOne1'", TextView.class);
        target.imgGif1 = Utils.findRequiredViewAsType(source, R.id.img_gif1, "field 'imgGif1'", ImageView.class);
        target.reContent1 = Utils.findRequiredViewAsType(source, R.id.re_content1, "field 'reContent1'", RelativeLayout.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.ivHeadOne2 = Utils.findRequiredViewAsType(source, R.id.iv_head_one2, "field 'ivHeadOne2'", ImageView.class);
        target.tvNameOne2 = Utils.findRequiredViewAsType(source, R.id.tv_name_one2, "field 'tvNameOne2'", TextView.class);
        target.imgGif2 = Utils.findRequiredViewAsType(source, R.id.img_gif2, "field 'imgGif2'", ImageView.class);
        target.reContent2 = Utils.findRequiredViewAsType(source, R.id.re_content2, "field 'reContent2'", RelativeLayout.class);
        target.linTwo = Utils.findRequiredViewAsType(source, R.id.lin_two, "field 'linTwo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy lets target be cleared first. A repeated unbind then finds it null and
        // throws, so each binding can be released only once.
        HomeCommonLiveViewTwo target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Every field set in the constructor is nulled here, so a field added to one list must
        // also be added to the other.
        target.tvMore = null;
        target.reTitle = null;
        target.viewLine1 = null;
        target.ivHeadOne1 = null;
        target.tvNameOne1 = null;
        target.imgGif1 = null;
        target.reContent1 = null;
        target.viewLine = null;
        target.ivHeadOne2 = null;
        target.tvNameOne2 = null;
        target.imgGif2 = null;
        target.reContent2 = null;
        target.linTwo = null;
    }
}
