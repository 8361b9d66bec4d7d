/*
 * ButterKnife binding that fills the five @BindView fields of AsksCommonEmptyPicView by looking up
 * their ids in a source view, and clears them again on unbind. findRequiredViewAsType fails if an
 * id is missing or belongs to another view type.
 */
package com.ft.asks.widget.askshome;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.asks.R;

public class AsksCommonEmptyPicView_ViewBinding implements Unbinder {
  private AsksCommonEmptyPicView target;

  public AsksCommonEmptyPicView_ViewBinding(AsksCommonEmptyPicView target) {
    // Uses the target itself as the root for the lookups.
    this(target, target);
  }

  public AsksCommonEmptyPicView_ViewBinding(AsksCommonEmptyPicView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AsksCommonEmptyPicView target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvZd = null;
    target.tvType = null;
    target.tvTime = null;
    target.lin = null;
  }
}
