/*
 * Finds the five views of a CommonItemContinueReadView in a root view (mark, title, link text,
 * title row and grid list), stores them in the item's fields, and nulls them on unbind. The
 * one-argument constructor uses the item itself as the root.
 */
package com.ft.common.weidght.commonview.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.slcommon.R;

public class CommonItemContinueReadView_ViewBinding implements Unbinder {
    private CommonItemContinueReadView target;

    public CommonItemContinueReadView_ViewBinding(CommonItemContinueReadView target) {
        this(target, target);
    }

    public CommonItemContinueReadView_ViewBinding(CommonItemContinueReadView target, View source) {
        this.target = target;

        // Each lookup throws and names the field when the id is absent or the view's class does
        // not match.
        target.ivMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'ivMark'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvWhole = Utils.findRequiredViewAsType(source, R.id.tv_whole, "field 'tvWhole'", TextView.class);
        target.reTitle = Utils.findRequiredViewAsType(source, R.id.re_title, "field 'reTitle'", RelativeLayout.class);
        target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CommonItemContinueReadView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first makes any later unbind throw.
        this.target = null;

        target.ivMark = null;
        target.tvTitle = null;
        target.tvWhole = null;
        target.reTitle = null;
        target.recyList = null;
    }
}
