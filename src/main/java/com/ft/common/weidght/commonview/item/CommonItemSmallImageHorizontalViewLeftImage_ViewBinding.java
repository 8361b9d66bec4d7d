/*
 * Connects a CommonItemSmallImageHorizontalViewLeftImage to its child views. The constructor finds
 * each of the seven required children by id in the source view and stores it, cast to the field's
 * type. unbind sets those same seven fields back to null.
 */
package com.ft.common.weidght.commonview.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.slcommon.R;

public class CommonItemSmallImageHorizontalViewLeftImage_ViewBinding implements Unbinder {
  private CommonItemSmallImageHorizontalViewLeftImage target;

  public CommonItemSmallImageHorizontalViewLeftImage_ViewBinding(
      CommonItemSmallImageHorizontalViewLeftImage target) {
    this(target, target);
  }

  public CommonItemSmallImageHorizontalViewLeftImage_ViewBinding(
      CommonItemSmallImageHorizontalViewLeftImage target, View source) {
    // source is the view searched for the children, and the one-argument form passes the row
    // itself. A missing id or a wrong child type fails here, and the error names the quoted field.
    this.target = target;

    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.reContent = Utils.findRequiredViewAsType(source, R.id.re_content, "field 'reContent'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvReadnum = Utils.findRequiredViewAsType(source, R.id.tv_readnum, "field 'tvReadnum'", TextView.class);
    target.re = Utils.findRequiredViewAsType(source, R.id.re, "field 're'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommonItemSmallImageHorizontalViewLeftImage target = this.target;
    // After the first unbind, target is null, so calling unbind again throws instead of clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
    target.tvType = null;
    target.reContent = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.tvReadnum = null;
    target.re = null;
  }
}
