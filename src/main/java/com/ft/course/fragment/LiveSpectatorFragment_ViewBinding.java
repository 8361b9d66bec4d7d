/*
 * Looks up the spectator list and the refresh layout by id in the given root view and assigns them
 * to the fragment's fields; unbind clears them again. Each binding can be unbound only once.
 */
package com.ft.course.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;

public class LiveSpectatorFragment_ViewBinding implements Unbinder {
  private LiveSpectatorFragment target;

  @UiThread
  public LiveSpectatorFragment_ViewBinding(LiveSpectatorFragment target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the layout or the view has a different
    // type, and the message names the field.
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSpectatorFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyList = null;
    target.refreshlayout = null;
  }
}
