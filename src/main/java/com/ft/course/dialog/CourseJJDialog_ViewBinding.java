/*
 * Binds CourseJJDialog's view fields by looking up each id under a root view. It assigns the
 * results directly to the dialog's package-visible fields. unbind() nulls every field so the views
 * can be released; it may run only once per binding.
 */
package com.ft.course.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.detail.weight.ChoicenessMessageView;
import com.ft.common.detail.weight.WriteMessageBottomView;
import com.ft.common.web.CommonWebView;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;

/**
 * Holds the dialog only until unbind() is called.
 */
public class CourseJJDialog_ViewBinding implements Unbinder {
    private CourseJJDialog target;

    /**
     * Uses the dialog window's decor view as the root, so setContentView must already have run.
     */
    public CourseJJDialog_ViewBinding(CourseJJDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public CourseJJDialog_ViewBinding(CourseJJDialog target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type; the
        // quoted field name appears in that error.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CommonWebView.class);
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.recyListReading = Utils.findRequiredViewAsType(source, R.id.recy_list_reading, "field 'recyListReading'", RecyclerView.class);
        target.linRelatedReading = Utils.findRequiredViewAsType(source, R.id.lin_related_reading, "field 'linRelatedReading'", LinearLayout.class);
        target.messageview = Utils.findRequiredViewAsType(source, R.id.messageview, "field 'messageview'", ChoicenessMessageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.writemessageview = Utils.findRequiredViewAsType(source, R.id.writemessageview, "field 'writemessageview'", WriteMessageBottomView.class);
        target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
        target.iv_cancle = Utils.findRequiredViewAsType(source, R.id.iv_cancle, "field 'iv_cancle'", ImageView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CourseJJDialog target = this.target;
        // A second unbind() throws IllegalStateException because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the binding object drops its reference to
        // the dialog even though the fields are nulled afterwards.
        this.target = null;

        target.webview = null;
        target.vLine = null;
        target.recyListReading = null;
        target.linRelatedReading = null;
        target.messageview = null;
        target.scrollView = null;
        target.writemessageview = null;
        target.flVideoContainer = null;
        target.iv_cancle = null;
        target.refreshlayout = null;
    }
}
