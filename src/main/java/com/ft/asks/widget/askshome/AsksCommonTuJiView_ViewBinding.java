/*
 * Binds the eight child views of AsksCommonTuJiView's inflated layout into its fields by id, and
 * clears them again in unbind. The stored target records whether the binding is still live, so
 * unbind works once.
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
 * AsksCommonTuJiView_ViewBinding
 **/
public class AsksCommonTuJiView_ViewBinding implements Unbinder {
  private AsksCommonTuJiView target;

  public AsksCommonTuJiView_ViewBinding(AsksCommonTuJiView target) {
    // Lookups run against the target's own children, so its layout must be inflated first.
    this(target, target);
  }

  public AsksCommonTuJiView_ViewBinding(AsksCommonTuJiView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has a different class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imagePic = Utils.findRequiredViewAsType(source, R.id.image_pic, "field 'imagePic'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    // AsksCommonTuJiView.setData starts by resizing relaImage through its layout params, so this
    // field must be set before any data arrives.
    target.relaImage = Utils.findRequiredViewAsType(source, R.id.rela_image, "field 'relaImage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AsksCommonTuJiView target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imagePic = null;
    target.tvCount = null;
    target.tvZd = null;
    target.tvType = null;
    target.tvTime = null;
    target.lin = null;
    target.relaImage = null;
  }
}
