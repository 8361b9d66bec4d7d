/*
 * Fills the fragment's view fields from the inflated layout by resource id, and clears them again
 * on unbind. The constructor binds every field, and unbind nulls the same fields.
 */
package com.ft.course.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;

public class CourseMineFragment_ViewBinding implements Unbinder {
    private CourseMineFragment target;

    /**
     * Each lookup throws if the view is missing or has another type, and the field name string
     * appears in that error message.
     */
    public CourseMineFragment_ViewBinding(CourseMineFragment target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvWhole = Utils.findRequiredViewAsType(source, R.id.tv_whole, "field 'tvWhole'", TextView.class);
        target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
        target.reWhole = Utils.findRequiredViewAsType(source, R.id.re_whole, "field 'reWhole'", RelativeLayout.class);
        target.reStudyRecord = Utils.findRequiredViewAsType(source, R.id.re_studyrecord, "field 'reStudyRecord'", RelativeLayout.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CourseMineFragment target = this.target;
        // The target is cleared first, so a second unbind call fails instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from keeping references to the views after unbind.
        target.tvName = null;
        target.tvWhole = null;
        target.recylerview = null;
        target.reWhole = null;
        target.reStudyRecord = null;
        target.tv1 = null;
        target.recyList = null;
        target.refreshlayout = null;
    }
}
