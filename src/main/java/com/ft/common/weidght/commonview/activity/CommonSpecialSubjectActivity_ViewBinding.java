/*
 * Connects the activity's two annotated view fields to views found by id, and clears them on
 * unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.ft.common.weidght.commonview.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.slcommon.R;

public class CommonSpecialSubjectActivity_ViewBinding implements Unbinder {
  private CommonSpecialSubjectActivity target;

  public CommonSpecialSubjectActivity_ViewBinding(CommonSpecialSubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonSpecialSubjectActivity_ViewBinding(CommonSpecialSubjectActivity target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommonSpecialSubjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so a second unbind call hits the check
    // above and throws IllegalStateException.
    this.target = null;

    target.recyclerview = null;
    target.refreshlayout = null;
  }
}
