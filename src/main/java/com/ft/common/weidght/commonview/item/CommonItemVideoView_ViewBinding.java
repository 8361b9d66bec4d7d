/*
 * Fills the view fields of a CommonItemVideoView by finding each child by id, and sets them back
 * to null on unbind. All lookups run in the constructor, and unbind can succeed once per instance.
 */
package com.ft.common.weidght.commonview.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.slcommon.R;

public class CommonItemVideoView_ViewBinding implements Unbinder {
  private CommonItemVideoView target;

  public CommonItemVideoView_ViewBinding(CommonItemVideoView target) {
    // The one-argument form searches the target view itself, which matches init binding right
    // after it inflates the layout into that view.
    this(target, target);
  }

  public CommonItemVideoView_ViewBinding(CommonItemVideoView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name appears in the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.reContent = Utils.findRequiredViewAsType(source, R.id.re_content, "field 'reContent'", RelativeLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvReadnum = Utils.findRequiredViewAsType(source, R.id.tv_readnum, "field 'tvReadnum'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommonItemVideoView target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivThumb = null;
    target.tvType = null;
    target.reContent = null;
    target.tvInfo = null;
    target.tvReadnum = null;
    target.ivShare = null;
    target.ivMessage = null;
  }
}
