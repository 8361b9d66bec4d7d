/*
 * Binds the eight child views of AsksCommonVoideJiView's inflated layout into its fields by id,
 * and clears them in unbind. The stored target marks whether the binding is still live, so unbind
 * can run only once.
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
 * AsksCommonVoideJiView_ViewBinding
 **/
public class AsksCommonVoideJiView_ViewBinding implements Unbinder {
  private AsksCommonVoideJiView target;

  public AsksCommonVoideJiView_ViewBinding(AsksCommonVoideJiView target) {
    // The target's own children are searched, so its layout must already be inflated.
    this(target, target);
  }

  public AsksCommonVoideJiView_ViewBinding(AsksCommonVoideJiView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has a different class,
    // naming the quoted field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imagePic = Utils.findRequiredViewAsType(source, R.id.image_pic, "field 'imagePic'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    // AsksCommonVoideJiView.setData resizes relaImage through its layout params, so this field
    // must be bound before any data arrives.
    target.relaImage = Utils.findRequiredViewAsType(source, R.id.rela_image, "field 'relaImage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AsksCommonVoideJiView target = this.target;
    // A repeated unbind finds the target already null and throws.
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
