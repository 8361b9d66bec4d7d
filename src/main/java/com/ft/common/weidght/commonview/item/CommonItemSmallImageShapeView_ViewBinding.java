/*
 * Connects a CommonItemSmallImageShapeView to its eight child views, including the mark image and
 * the theme layout. The constructor looks each child up by id in the source view and stores it,
 * cast to the field's type. unbind clears them all again.
 */
package com.ft.common.weidght.commonview.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.slcommon.R;

public class CommonItemSmallImageShapeView_ViewBinding implements Unbinder {
  private CommonItemSmallImageShapeView target;

  public CommonItemSmallImageShapeView_ViewBinding(CommonItemSmallImageShapeView target) {
    this(target, target);
  }

  /**
   * source is where the ids are looked up, and the one-argument form uses the row itself. A
   * missing child or one of the wrong type fails here, and the error names the quoted field.
   */
  public CommonItemSmallImageShapeView_ViewBinding(CommonItemSmallImageShapeView target,
      View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'ivMark'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tv_theme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tv_theme'", CommonThemeBreakLayout.class);
    target.reContent = Utils.findRequiredViewAsType(source, R.id.re_content, "field 'reContent'", RelativeLayout.class);
    target.tvReadnum = Utils.findRequiredViewAsType(source, R.id.tv_readnum, "field 'tvReadnum'", TextView.class);
  }

  @Override
  public void unbind() {
    CommonItemSmallImageShapeView target = this.target;
    // Once target is cleared, a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.ivMark = null;
    target.tvTitle = null;
    target.tvInfo = null;
    target.ivThumb = null;
    target.tv_theme = null;
    target.reContent = null;
    target.tvReadnum = null;
  }
}
