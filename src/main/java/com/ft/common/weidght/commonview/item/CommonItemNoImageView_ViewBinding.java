/*
 * Connects a CommonItemNoImageView to its child views. The constructor finds each required child
 * by id inside the source view and stores it, cast to the field's type. unbind later clears those
 * fields.
 */
package com.ft.common.weidght.commonview.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.slcommon.R;

public class CommonItemNoImageView_ViewBinding implements Unbinder {
  private CommonItemNoImageView target;

  public CommonItemNoImageView_ViewBinding(CommonItemNoImageView target) {
    this(target, target);
  }

  /**
   * source is the view that is searched for children, and the one-argument form passes the item
   * itself. A missing id or a child of the wrong type fails here, and the quoted field name
   * appears in the error.
   */
  public CommonItemNoImageView_ViewBinding(CommonItemNoImageView target, View source) {
    this.target = target;

    target.ivMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'ivMark'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReadnum = Utils.findRequiredViewAsType(source, R.id.tv_readnum, "field 'tvReadnum'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", CommonThemeBreakLayout.class);
    target.reContent = Utils.findRequiredViewAsType(source, R.id.re_content, "field 'reContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommonItemNoImageView target = this.target;
    // A second unbind call fails fast, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMark = null;
    target.tvTitle = null;
    target.tvReadnum = null;
    target.tvTheme = null;
    target.reContent = null;
  }
}
