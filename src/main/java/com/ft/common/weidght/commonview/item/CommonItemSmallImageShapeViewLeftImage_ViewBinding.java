/*
 * Connects a CommonItemSmallImageShapeViewLeftImage to its six child views. The constructor finds
 * each child by id in the source view, casts it to the field's type, and stores it. unbind sets
 * the fields back to null.
 */
package com.ft.common.weidght.commonview.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.slcommon.R;

public class CommonItemSmallImageShapeViewLeftImage_ViewBinding implements Unbinder {
  private CommonItemSmallImageShapeViewLeftImage target;

  public CommonItemSmallImageShapeViewLeftImage_ViewBinding(
      CommonItemSmallImageShapeViewLeftImage target) {
    this(target, target);
  }

  /**
   * The one-argument form passes the row as source. A missing id or a child of another type fails
   * during construction, and the error names the quoted field.
   */
  public CommonItemSmallImageShapeViewLeftImage_ViewBinding(
      CommonItemSmallImageShapeViewLeftImage target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.reContent = Utils.findRequiredViewAsType(source, R.id.re_content, "field 'reContent'", RelativeLayout.class);
    target.tvReadnum = Utils.findRequiredViewAsType(source, R.id.tv_readnum, "field 'tvReadnum'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonItemSmallImageShapeViewLeftImage target = this.target;
    // unbind works only once; target is null afterwards, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.ivThumb = null;
    target.reContent = null;
    target.tvReadnum = null;
  }
}
