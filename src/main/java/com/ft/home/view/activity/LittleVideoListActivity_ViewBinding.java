/*
 * Connects the activity's two bound fields to views in its layout and later clears them. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches a
 * given root. Both fail if either view is missing or is of another type. unbind nulls both fields
 * and may run only once: a second call throws because target is already null.
 */
package com.ft.home.view.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.home.R;

public class LittleVideoListActivity_ViewBinding implements Unbinder {
    private LittleVideoListActivity target;

    public LittleVideoListActivity_ViewBinding(LittleVideoListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LittleVideoListActivity_ViewBinding(LittleVideoListActivity target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LittleVideoListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refreshlayout = null;
    }
}
