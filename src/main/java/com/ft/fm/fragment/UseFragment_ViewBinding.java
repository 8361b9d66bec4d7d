/*
 * Binds the layout's views into fields of a UseFragment and wires its clicks. The constructor
 * looks each id up under the root view and stores the view in the fragment. Five views also get a
 * listener that forwards to target.onViewClicked with the clicked view, so one handler serves them
 * all. These five views are also kept here. unbind may run once; it clears the fragment fields and
 * then detaches those listeners.
 */
package com.ft.fm.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.common.weidght.NoPaddingTextview;
import com.ft.fm.R;

public class UseFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null and uses that null to detect a second call.
   */
  private UseFragment target;

  /**
   * Each clickable view has its own field here, even when the fragment also holds it, so unbind
   * can still remove its listener after the fragment fields are nulled.
   */
  private View tvTodayMasterView;
  private View reDayView;
  private View tvYiguijiView;
  private View reImageView;
  private View tvTodayAskView;

  public UseFragment_ViewBinding(final UseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, with the quoted description, if the id is absent under source
    // or the view has another class. A layout that drops or retypes a view breaks binding at once.
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    // Views that are both a field and a click target are found as a plain View and then cast, so
    // one instance is stored in the fragment and kept here.
    view = Utils.findRequiredView(source, R.id.tv_today_master, "field 'tvTodayMaster' and method 'onViewClicked'");
    target.tvTodayMaster = Utils.castView(view, R.id.tv_today_master, "field 'tvTodayMaster'", TextView.class);
    tvTodayMasterView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", NoPaddingTextview.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.re_day, "field 'reDay' and method 'onViewClicked'");
    target.reDay = Utils.castView(view, R.id.re_day, "field 'reDay'", RelativeLayout.class);
    reDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYigui = Utils.findRequiredViewAsType(source, R.id.tv_yigui, "field 'tvYigui'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yiguiji, "field 'tv_yiguiji' and method 'onViewClicked'");
    target.tv_yiguiji = Utils.castView(view, R.id.tv_yiguiji, "field 'tv_yiguiji'", TextView.class);
    tvYiguijiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_yigui_title = Utils.findRequiredViewAsType(source, R.id.tv_yigui_title, "field 'tv_yigui_title'", TextView.class);
    target.reYigui = Utils.findRequiredViewAsType(source, R.id.re_yigui, "field 'reYigui'", LinearLayout.class);
    target.tvCustomdesc = Utils.findRequiredViewAsType(source, R.id.tv_customdesc, "field 'tvCustomdesc'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_image, "field 'reImage' and method 'onViewClicked'");
    target.reImage = Utils.castView(view, R.id.re_image, "field 'reImage'", RelativeLayout.class);
    reImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_scroll = Utils.findRequiredViewAsType(source, R.id.ll_scroll, "field 'll_scroll'", LinearLayout.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", NestedScrollView.class);
    target.topView = Utils.findRequiredView(source, R.id.view_top, "field 'topView'");
    target.recy_list = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recy_list'", RecyclerView.class);
    // tv_today_ask has no fragment field; only its listener is bound, and tvTodayAskView is the
    // one reference to it.
    view = Utils.findRequiredView(source, R.id.tv_today_ask, "method 'onViewClicked'");
    tvTodayAskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared before anything else, so a repeated unbind throws
    // IllegalStateException instead of clearing twice.
    UseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitle = null;
    target.tvTodayMaster = null;
    target.tvDay = null;
    target.tvMonth = null;
    target.viewLine = null;
    target.reDay = null;
    target.tvYigui = null;
    target.tv_yiguiji = null;
    target.tv_yigui_title = null;
    target.reYigui = null;
    target.tvCustomdesc = null;
    target.tvDesc = null;
    target.reImage = null;
    target.ll_scroll = null;
    target.refreshlayout = null;
    target.topView = null;
    target.recy_list = null;

    // Setting the listeners to null stops these views from holding anonymous listeners that
    // capture target.
    tvTodayMasterView.setOnClickListener(null);
    tvTodayMasterView = null;
    reDayView.setOnClickListener(null);
    reDayView = null;
    tvYiguijiView.setOnClickListener(null);
    tvYiguijiView = null;
    reImageView.setOnClickListener(null);
    reImageView = null;
    tvTodayAskView.setOnClickListener(null);
    tvTodayAskView = null;
  }
}
