/*
 * Unbinder that ButterKnife.bind finds for HomeCommonLiveViewMore. Its constructor fills the
 * view's three bound fields by looking up ids inside the source view, and unbind nulls them again.
 */
package com.ft.home.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.home.R;

public class HomeCommonLiveViewMore_ViewBinding implements Unbinder {
    private HomeCommonLiveViewMore target;

    public HomeCommonLiveViewMore_ViewBinding(HomeCommonLiveViewMore target) {
        this(target, target);
    }

    /**
     * Each lookup throws an exception naming the field when the id is absent from source or its
     * view has the wrong type.
     */
    public HomeCommonLiveViewMore_ViewBinding(HomeCommonLiveViewMore target, View source) {
        this.target = target;
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.reTitle = Utils.findRequiredViewAsType(source, R.id.re_title, "field 'reTitle'", RelativeLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws, so unbind may run only once per
        // binding.
        HomeCommonLiveViewMore target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvMore = null;
        target.reTitle = null;
        target.recyclerview = null;
    }
}
