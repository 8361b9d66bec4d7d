/*
 * Connects a CourseJJFragment to the views in its inflated layout and later releases them. The
 * constructor looks up each view by its resource id in the source view and stores it in the
 * matching fragment field, checking the type where one is given. unbind clears every field it set
 * so the fragment no longer holds the view tree, and it may run only once per instance.
 */
package com.ft.course.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.detail.weight.ChoicenessMessageView;
import com.ft.common.web.CommonWebView;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;

public class CourseJJFragment_ViewBinding implements Unbinder {
  private CourseJJFragment target;

  /**
   * Each lookup goes through Utils.findRequiredView or findRequiredViewAsType, so a layout without
   * one of these ids or with a view of another type fails here with the quoted field name, not
   * later as a null field.
   */
  public CourseJJFragment_ViewBinding(CourseJJFragment target, View source) {
    this.target = target;

    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CommonWebView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.recyListReading = Utils.findRequiredViewAsType(source, R.id.recy_list_reading, "field 'recyListReading'", RecyclerView.class);
    target.linRelatedReading = Utils.findRequiredViewAsType(source, R.id.lin_related_reading, "field 'linRelatedReading'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
    target.messageview = Utils.findRequiredViewAsType(source, R.id.messageview, "field 'messageview'", ChoicenessMessageView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    target.ll_go2learn = Utils.findRequiredViewAsType(source, R.id.ll_go2learn, "field 'll_go2learn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseJJFragment target = this.target;
    // A second unbind throws because target was set to null by the first, which keeps one release
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so this binder no longer points at
    // the fragment either.
    this.target = null;

    target.webview = null;
    target.vLine = null;
    target.recyListReading = null;
    target.linRelatedReading = null;
    target.scrollView = null;
    target.flVideoContainer = null;
    target.messageview = null;
    target.refreshlayout = null;
    target.ll_go2learn = null;
  }
}
