/*
 * Binds the five child views of a CommonItemSpecialSubjectView to its fields and clears them
 * again. The constructor looks up each id under the source view and checks the view's class.
 * unbind nulls those fields and the target.
 */
package com.ft.common.weidght.commonview.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.slcommon.R;

public class CommonItemSpecialSubjectView_ViewBinding implements Unbinder {
  private CommonItemSpecialSubjectView target;

  public CommonItemSpecialSubjectView_ViewBinding(CommonItemSpecialSubjectView target) {
    // The view itself is used as the root for the id lookups.
    this(target, target);
  }

  public CommonItemSpecialSubjectView_ViewBinding(CommonItemSpecialSubjectView target,
      View source) {
    this.target = target;

    // A missing id or a view of another class raises an error that names the field.
    target.ivMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'ivMark'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWhole = Utils.findRequiredViewAsType(source, R.id.tv_whole, "field 'tvWhole'", TextView.class);
    target.reTitle = Utils.findRequiredViewAsType(source, R.id.re_title, "field 'reTitle'", RelativeLayout.class);
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CommonItemSpecialSubjectView target = this.target;
    // target is nulled on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMark = null;
    target.tvTitle = null;
    target.tvWhole = null;
    target.reTitle = null;
    target.recyList = null;
  }
}
