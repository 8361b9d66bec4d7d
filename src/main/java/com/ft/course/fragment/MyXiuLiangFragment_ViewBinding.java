/*
 * Fills MyXiuLiangFragment's view fields from its layout by id and sends clicks on six views to
 * the fragment's single onViewClicked method. The binding keeps its own references to those six
 * views. On unbind it sets every fragment field to null, then removes each saved listener so the
 * views no longer point back at the fragment. A binding can be unbound once; a second call throws.
 */
package com.ft.course.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.common.web.CommonWebView;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;

public class MyXiuLiangFragment_ViewBinding implements Unbinder {
  private MyXiuLiangFragment target;

  /**
   * The six clickable views, kept so unbind can detach their listeners even after the fragment's
   * fields are cleared.
   */
  private View tvFinishView;
  private View tvEditView;
  private View tvStartimeView;
  private View tvEndtimeView;
  private View courseXiuliangEdit1View;
  private View tvWancheng1View;

  @UiThread
  public MyXiuLiangFragment_ViewBinding(final MyXiuLiangFragment target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; it is looked up first, then cast and stored, so the
    // same view gets both the field and the listener.
    View view;
    target.tvLogs = Utils.findRequiredViewAsType(source, R.id.tv_logs, "field 'tvLogs'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_currentNum, "field 'tvCurrentNum'", TextView.class);
    target.tvWholeNum = Utils.findRequiredViewAsType(source, R.id.tv_wholeNum, "field 'tvWholeNum'", TextView.class);
    target.tvCurrentPercent = Utils.findRequiredViewAsType(source, R.id.tv_currentPercent, "field 'tvCurrentPercent'", TextView.class);
    target.tvWholePercent = Utils.findRequiredViewAsType(source, R.id.tv_wholePercent, "field 'tvWholePercent'", TextView.class);
    target.tvCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_currentDay, "field 'tvCurrentDay'", TextView.class);
    target.tvEndDay = Utils.findRequiredViewAsType(source, R.id.tv_endDay, "field 'tvEndDay'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // A missing id throws, and the message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    // Throws if the view found is not a TextView.
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    tvFinishView = view;
    // The debouncing listener drops repeated clicks that come in quick succession. All six
    // listeners call onViewClicked with the clicked view, so that method must tell them apart by
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a field only; it gets no click listener.
    target.editJihuaCount = Utils.findRequiredViewAsType(source, R.id.edit_jihuaCount, "field 'editJihuaCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_startime, "field 'tvStartime' and method 'onViewClicked'");
    target.tvStartime = Utils.castView(view, R.id.tv_startime, "field 'tvStartime'", TextView.class);
    tvStartimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onViewClicked'");
    target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    tvEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAllcount = Utils.findRequiredViewAsType(source, R.id.tv_allcount, "field 'tvAllcount'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // line1 and line2 are bound as plain View, so no type cast is checked.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.editCount = Utils.findRequiredViewAsType(source, R.id.edit_Count, "field 'editCount'", EditText.class);
    target.line21 = Utils.findRequiredView(source, R.id.line21, "field 'line21'");
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // The only clickable view bound as an ImageView rather than a TextView.
    view = Utils.findRequiredView(source, R.id.course_xiuliang_edit1, "field 'courseXiuliangEdit1' and method 'onViewClicked'");
    target.courseXiuliangEdit1 = Utils.castView(view, R.id.course_xiuliang_edit1, "field 'courseXiuliangEdit1'", ImageView.class);
    courseXiuliangEdit1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last of the six views whose clicks go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_wancheng1, "field 'tvWancheng1' and method 'onViewClicked'");
    target.tvWancheng1 = Utils.castView(view, R.id.tv_wancheng1, "field 'tvWancheng1'", TextView.class);
    tvWancheng1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPerDayNum = Utils.findRequiredViewAsType(source, R.id.tv_perDayNum, "field 'tvPerDayNum'", TextView.class);
    target.relaRight1 = Utils.findRequiredViewAsType(source, R.id.rela_right1, "field 'relaRight1'", RelativeLayout.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    // The fragment's web view, bound with its exact type like the other typed fields.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CommonWebView.class);
    // These four are also bound as plain View, so their concrete layout types are not checked.
    target.linCenter = Utils.findRequiredView(source, R.id.lin_center, "field 'linCenter'");
    target.linMyplan = Utils.findRequiredView(source, R.id.lin_myplan, "field 'linMyplan'");
    target.linMylogs = Utils.findRequiredView(source, R.id.lin_mylogs, "field 'linMylogs'");
    target.linHistroy = Utils.findRequiredView(source, R.id.lin_histroy, "field 'linHistroy'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyXiuLiangFragment target = this.target;
    // Guards against a second unbind, which would otherwise reach the nulled view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a repeated call fails at the check above.
    this.target = null;

    // Setting each field to null drops the fragment's references to the layout's views.
    target.tvLogs = null;
    target.tvPlan = null;
    target.tvCurrentNum = null;
    target.tvWholeNum = null;
    target.tvCurrentPercent = null;
    target.tvWholePercent = null;
    target.tvCurrentDay = null;
    target.tvEndDay = null;
    target.tvName = null;
    target.tvFinish = null;
    target.tvEdit = null;
    target.editJihuaCount = null;
    target.tvStartime = null;
    target.tvEndtime = null;
    target.tvAllcount = null;
    target.tv1 = null;
    target.line1 = null;
    target.line2 = null;
    target.tv2 = null;
    target.recyList = null;
    target.tvLeft = null;
    target.editCount = null;
    target.line21 = null;
    target.vLine = null;
    target.courseXiuliangEdit1 = null;
    target.tvWancheng1 = null;
    target.tvPerDayNum = null;
    target.relaRight1 = null;
    target.refreshlayout = null;
    target.webview = null;
    target.linCenter = null;
    target.linMyplan = null;
    target.linMylogs = null;
    target.linHistroy = null;
    target.progressBar = null;

    // Setting each listener to null removes the inner listener that holds the fragment, then the
    // saved view is released.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvStartimeView.setOnClickListener(null);
    tvStartimeView = null;
    tvEndtimeView.setOnClickListener(null);
    tvEndtimeView = null;
    courseXiuliangEdit1View.setOnClickListener(null);
    courseXiuliangEdit1View = null;
    tvWancheng1View.setOnClickListener(null);
    tvWancheng1View = null;
  }
}
