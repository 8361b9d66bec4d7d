/*
 * Connects SearchBeforeFragment to its inflated layout. The constructor looks up fourteen views by
 * id and stores them in the fragment's fields. It gives the nine tab views and the delete icon a
 * click listener that calls target.onViewClicked. It also keeps its own reference to each of those
 * ten clickable views, so unbind can detach their listeners after the fragment fields are nulled,
 * and unbind throws if called a second time.
 */
package com.ft.home.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.common.weidght.LineBreakLayout;
import com.ft.home.R;

public class SearchBeforeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private SearchBeforeFragment target;

  /**
   * Clickable views kept apart from the target's fields so their listeners can still be removed in
   * unbind.
   */
  private View viewZonghe;
  private View viewWenzhang;
  private View viewWenji;
  private View viewTupian;
  private View viewShipin;
  private View viewYinpin;
  private View viewKecheng;
  private View viewYigui;
  private View viewWenda;
  private View viewImgDelete;

  @UiThread
  public SearchBeforeFragment_ViewBinding(final SearchBeforeFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so an error for a missing or wrongly
    // typed view points at them.
    view = Utils.findRequiredView(source, R.id.tv_zonghe, "field 'tvZonghe' and method 'onViewClicked'");
    target.tvZonghe = Utils.castView(view, R.id.tv_zonghe, "field 'tvZonghe'", TextView.class);
    viewZonghe = view;
    // Each accepted click reaches doClick, which forwards the clicked view so onViewClicked can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wenzhang, "field 'tvWenzhang' and method 'onViewClicked'");
    target.tvWenzhang = Utils.castView(view, R.id.tv_wenzhang, "field 'tvWenzhang'", TextView.class);
    viewWenzhang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wenji, "field 'tvWenji' and method 'onViewClicked'");
    target.tvWenji = Utils.castView(view, R.id.tv_wenji, "field 'tvWenji'", TextView.class);
    viewWenji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tupian, "field 'tvTupian' and method 'onViewClicked'");
    target.tvTupian = Utils.castView(view, R.id.tv_tupian, "field 'tvTupian'", TextView.class);
    viewTupian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shipin, "field 'tvShipin' and method 'onViewClicked'");
    target.tvShipin = Utils.castView(view, R.id.tv_shipin, "field 'tvShipin'", TextView.class);
    viewShipin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinpin, "field 'tvYinpin' and method 'onViewClicked'");
    target.tvYinpin = Utils.castView(view, R.id.tv_yinpin, "field 'tvYinpin'", TextView.class);
    viewYinpin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kecheng, "field 'tvKecheng' and method 'onViewClicked'");
    target.tvKecheng = Utils.castView(view, R.id.tv_kecheng, "field 'tvKecheng'", TextView.class);
    viewKecheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yigui, "field 'tvYigui' and method 'onViewClicked'");
    target.tvYigui = Utils.castView(view, R.id.tv_yigui, "field 'tvYigui'", TextView.class);
    viewYigui = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wenda, "field 'tvWenda' and method 'onViewClicked'");
    target.tvWenda = Utils.castView(view, R.id.tv_wenda, "field 'tvWenda'", TextView.class);
    viewWenda = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    viewImgDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views get no click listener here; the fragment attaches label click handling to
    // the two layouts itself.
    target.lineBreakLayout = Utils.findRequiredViewAsType(source, R.id.lineBreakLayout, "field 'lineBreakLayout'", LineBreakLayout.class);
    target.re_history = Utils.findRequiredViewAsType(source, R.id.re_history, "field 're_history'", RelativeLayout.class);
    target.reHot = Utils.findRequiredViewAsType(source, R.id.re_hot, "field 'reHot'", RelativeLayout.class);
    target.lineBreakLayoutHot = Utils.findRequiredViewAsType(source, R.id.lineBreakLayout_hot, "field 'lineBreakLayoutHot'", LineBreakLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // null the fragment's views. A second call finds target null and throws IllegalStateException.
    SearchBeforeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that touches these views past onDestroyView gets a
    // NullPointerException.
    target.tvZonghe = null;
    target.tvWenzhang = null;
    target.tvWenji = null;
    target.tvTupian = null;
    target.tvShipin = null;
    target.tvYinpin = null;
    target.tvKecheng = null;
    target.tvYigui = null;
    target.tvWenda = null;
    target.imgDelete = null;
    target.lineBreakLayout = null;
    target.re_history = null;
    target.reHot = null;
    target.lineBreakLayoutHot = null;

    // Listeners are detached through the saved views, because the matching fragment fields are
    // already null at this point.
    viewZonghe.setOnClickListener(null);
    viewZonghe = null;
    viewWenzhang.setOnClickListener(null);
    viewWenzhang = null;
    viewWenji.setOnClickListener(null);
    viewWenji = null;
    viewTupian.setOnClickListener(null);
    viewTupian = null;
    viewShipin.setOnClickListener(null);
    viewShipin = null;
    viewYinpin.setOnClickListener(null);
    viewYinpin = null;
    viewKecheng.setOnClickListener(null);
    viewKecheng = null;
    viewYigui.setOnClickListener(null);
    viewYigui = null;
    viewWenda.setOnClickListener(null);
    viewWenda = null;
    viewImgDelete.setOnClickListener(null);
    viewImgDelete = null;
  }
}
