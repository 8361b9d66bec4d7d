/*
 * Connects MoreVoiceActivity's four view fields by looking up each id under a root view and
 * casting the result to the field's type, and clears those fields again on unbind.
 */
package com.ft.home.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.home.R;

public class MoreVoiceActivity_ViewBinding implements Unbinder {
  private MoreVoiceActivity target;

  public MoreVoiceActivity_ViewBinding(MoreVoiceActivity target) {
    // When only the activity is given, the window's decor view is the search root, so the content
    // view must already be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MoreVoiceActivity_ViewBinding(MoreVoiceActivity target, View source) {
    this.target = target;

    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.recycleFenlei = Utils.findRequiredViewAsType(source, R.id.recycle_fenlei, "field 'recycleFenlei'", RecyclerView.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoreVoiceActivity target = this.target;
    // A second unbind fails at once instead of quietly clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout = null;
    target.recyList = null;
    target.recycleFenlei = null;
    target.linTop = null;
  }
}
