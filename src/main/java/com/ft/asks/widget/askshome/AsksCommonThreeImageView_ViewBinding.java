/*
 * Links AsksCommonThreeImageView to the twelve child views of its inflated layout. The constructor
 * finds each id under a source view and assigns the matching field, and unbind sets all twelve
 * back to null. The stored target records whether the binding is still live.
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
 * AsksCommonThreeImageView_ViewBinding
 **/
public class AsksCommonThreeImageView_ViewBinding implements Unbinder {
  private AsksCommonThreeImageView target;

  public AsksCommonThreeImageView_ViewBinding(AsksCommonThreeImageView target) {
    // Searches the target's own children, so the target must already hold its inflated layout.
    this(target, target);
  }

  public AsksCommonThreeImageView_ViewBinding(AsksCommonThreeImageView target, View source) {
    // The target is stored before any lookup, so unbind can later detect whether this binding is
    // still live.
    this.target = target;

    // Each lookup throws if its id is absent under source or the view is not of the stated class.
    // The quoted field name appears in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgone = Utils.findRequiredViewAsType(source, R.id.imgone, "field 'imgone'", ImageView.class);
    target.cardImg1 = Utils.findRequiredViewAsType(source, R.id.card_img1, "field 'cardImg1'", RelativeLayout.class);
    target.imgtwo = Utils.findRequiredViewAsType(source, R.id.imgtwo, "field 'imgtwo'", ImageView.class);
    target.cardImg2 = Utils.findRequiredViewAsType(source, R.id.card_img2, "field 'cardImg2'", RelativeLayout.class);
    target.imgthree = Utils.findRequiredViewAsType(source, R.id.imgthree, "field 'imgthree'", ImageView.class);
    target.cardImg3 = Utils.findRequiredViewAsType(source, R.id.card_img3, "field 'cardImg3'", RelativeLayout.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AsksCommonThreeImageView target = this.target;
    // Clearing this.target before the fields makes a second call fail here instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgone = null;
    target.cardImg1 = null;
    target.imgtwo = null;
    target.cardImg2 = null;
    target.imgthree = null;
    target.cardImg3 = null;
    target.linContent = null;
    target.tvZd = null;
    target.tvType = null;
    target.tvTime = null;
    // After this, the target's view fields are all null until it is bound again.
    target.lin = null;
  }
}
