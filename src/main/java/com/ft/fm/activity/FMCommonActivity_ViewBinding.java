/*
 * Binds FMCommonActivity's list and refresh layout by id, using the window's decor view or a given
 * root, and nulls them on unbind.
 */
package com.ft.fm.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.fm.R;

public class FMCommonActivity_ViewBinding implements Unbinder {
    private FMCommonActivity target;

    public FMCommonActivity_ViewBinding(FMCommonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FMCommonActivity_ViewBinding(FMCommonActivity target, View source) {
        this.target = target;

        // Throws if either view is missing or is of another type.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FMCommonActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refreshlayout = null;

    }
}
