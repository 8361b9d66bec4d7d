/*
 * Looks up the fragment's two RecyclerViews and its refresh layout by id in the given root view
 * and assigns them to its fields; unbind clears those fields.
 */
package com.ft.home.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.home.R;

public class Bao_VoiceFragment_ViewBinding implements Unbinder {
  private Bao_VoiceFragment target;

  public Bao_VoiceFragment_ViewBinding(Bao_VoiceFragment target, View source) {
    this.target = target;

    target.recycleFenlei = Utils.findRequiredViewAsType(source, R.id.recycle_fenlei, "field 'recycleFenlei'", RecyclerView.class);
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Bao_VoiceFragment target = this.target;
    // A second unbind throws IllegalStateException because the first call clears the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleFenlei = null;
    target.recyList = null;
    target.refreshlayout = null;
  }
}
