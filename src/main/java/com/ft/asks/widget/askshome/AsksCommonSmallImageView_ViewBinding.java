/*
 * Connects AsksCommonSmallImageView to the child views of its inflated layout. The constructor
 * looks up each id under a source view and stores the view in the matching field of the target,
 * and unbind sets those fields back to null. The stored target is what lets unbind tell whether
 * this binding is still live, so unbind works once.
 */
package com.ft.asks.widget.askshome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.asks.R;

/**
 * AsksCommonSmallImageView_ViewBinding
 **/
public class AsksCommonSmallImageView_ViewBinding implements Unbinder {
  private AsksCommonSmallImageView target;

  public AsksCommonSmallImageView_ViewBinding(AsksCommonSmallImageView target) {
    // Uses the target itself as the root for every id lookup, so its layout must already be
    // inflated into it.
    this(target, target);
  }

  public AsksCommonSmallImageView_ViewBinding(AsksCommonSmallImageView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is of another class, and the
    // quoted field name is used in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imagePic = Utils.findRequiredViewAsType(source, R.id.image_pic, "field 'imagePic'", ImageView.class);
    target.cardImg = Utils.findRequiredViewAsType(source, R.id.card_img, "field 'cardImg'", RelativeLayout.class);
    target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AsksCommonSmallImageView target = this.target;
    // A second call finds target already cleared and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imagePic = null;
    target.cardImg = null;
    target.tvZd = null;
    target.tvType = null;
    target.tvTime = null;
    target.lin = null;
  }
}
