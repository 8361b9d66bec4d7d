/*
 * Connects the homework fragment's nine view fields to views in the given root and clears them
 * again. The constructor looks each one up by id and fails at once if any is missing or of another
 * type. unbind nulls every field and throws if run a second time, since target is cleared first.
 */
package com.ft.course.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.course.R;

public class YiGuiDoHomeworkFragment_ViewBinding implements Unbinder {
  private YiGuiDoHomeworkFragment target;

  public YiGuiDoHomeworkFragment_ViewBinding(YiGuiDoHomeworkFragment target, View source) {
    this.target = target;

    target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tv_system, "field 'tvSystem'", TextView.class);
    target.recylerviewSystemwork = Utils.findRequiredViewAsType(source, R.id.recylerview_systemwork, "field 'recylerviewSystemwork'", RecyclerView.class);
    target.reMine = Utils.findRequiredViewAsType(source, R.id.re_mine, "field 'reMine'", RelativeLayout.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.recylerviewMywork = Utils.findRequiredViewAsType(source, R.id.recylerview_mywork, "field 'recylerviewMywork'", RecyclerView.class);
    target.tvNewwork = Utils.findRequiredViewAsType(source, R.id.tv_newwork, "field 'tvNewwork'", TextView.class);
    target.reSystem = Utils.findRequiredViewAsType(source, R.id.re_system, "field 'reSystem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    YiGuiDoHomeworkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of touching the
    // fragment again.
    this.target = null;

    // Every bound view is nulled here, so the fragment must not touch these fields after its view
    // is destroyed.
    target.tvSystem = null;
    target.recylerviewSystemwork = null;
    target.reMine = null;
    target.tvMine = null;
    target.tvEdit = null;
    target.tvConfirm = null;
    target.recylerviewMywork = null;
    target.tvNewwork = null;
    target.reSystem = null;
  }
}
