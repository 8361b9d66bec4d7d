/*
 * Connects the fragment's view fields to the views inside a given root and routes clicks on
 * rela_red to onViewClicked. The constructor looks each view up by id and assigns it. unbind
 * clears the same fields and detaches the click listener, and it can run only once, because a
 * second call finds target null and throws IllegalStateException.
 */
package com.ft.common.collectcoice.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.slcommon.R;

public class Collect_VoiceFragment_ViewBinding implements Unbinder {
  private Collect_VoiceFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View relaRedView;

  @UiThread
  public Collect_VoiceFragment_ViewBinding(final Collect_VoiceFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field when the id is missing or
    // the view has another type.
    target.relaLeft = Utils.findRequiredViewAsType(source, R.id.rela_left, "field 'relaLeft'", RelativeLayout.class);
    target.recyListCj = Utils.findRequiredViewAsType(source, R.id.recy_list_cj, "field 'recyListCj'", RecyclerView.class);
    target.recyListCollect = Utils.findRequiredViewAsType(source, R.id.recy_list_collect, "field 'recyListCollect'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    target.tvRedCount = Utils.findRequiredViewAsType(source, R.id.tv_redCount, "field 'tvRedCount'", TextView.class);
    target.tvRedBdName = Utils.findRequiredViewAsType(source, R.id.tv_redbd_name, "field 'tvRedBdName'", TextView.class);
    // rela_red is looked up as a plain View first, because both the field and the click listener
    // need it.
    view = Utils.findRequiredView(source, R.id.rela_red, "field 'relaRed' and method 'onViewClicked'");
    target.relaRed = Utils.castView(view, R.id.rela_red, "field 'relaRed'", RelativeLayout.class);
    relaRedView = view;
    // The debouncing listener drops further clicks until the main thread has run again after the
    // first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Collect_VoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relaLeft = null;
    target.recyListCj = null;
    target.recyListCollect = null;
    target.refreshlayout = null;
    target.tvRedCount = null;
    target.tvRedBdName = null;
    target.relaRed = null;

    // Detaching the listener drops its captured reference to the fragment along with the nulled
    // fields.
    relaRedView.setOnClickListener(null);
    relaRedView = null;
  }
}
