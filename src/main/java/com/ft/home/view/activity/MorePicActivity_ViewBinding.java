/*
 * Binds and clears the four views that MorePicActivity declares with @BindView, looking each up by
 * id in a source view and casting it to its field type. The one-argument constructor uses the
 * activity window's decor view as the source.
 */
package com.ft.home.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.home.R;

public class MorePicActivity_ViewBinding implements Unbinder {
  private MorePicActivity target;

  public MorePicActivity_ViewBinding(MorePicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MorePicActivity_ViewBinding(MorePicActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field's name if the id is missing or the view has another type,
    // so a layout mismatch shows up at bind time.
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.recycleFenlei = Utils.findRequiredViewAsType(source, R.id.recycle_fenlei, "field 'recycleFenlei'", RecyclerView.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MorePicActivity target = this.target;
    // unbind may run only once; the first call clears target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyList = null;
    target.recycleFenlei = null;
    target.linTop = null;
    target.refreshlayout = null;
  }
}
