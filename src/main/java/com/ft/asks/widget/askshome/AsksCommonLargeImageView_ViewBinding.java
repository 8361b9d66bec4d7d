/*
 * ButterKnife binding for AsksCommonLargeImageView: the constructor assigns all eight @BindView
 * fields by looking up their ids in the source view, and unbind sets the same eight back to null.
 * findRequiredViewAsType fails when an id is absent or its view is of another type.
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

public class AsksCommonLargeImageView_ViewBinding implements Unbinder {
  private AsksCommonLargeImageView target;

  public AsksCommonLargeImageView_ViewBinding(AsksCommonLargeImageView target) {
    // The target view serves as its own lookup root.
    this(target, target);
  }

  public AsksCommonLargeImageView_ViewBinding(AsksCommonLargeImageView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imagePic = Utils.findRequiredViewAsType(source, R.id.image_pic, "field 'imagePic'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvZd = Utils.findRequiredViewAsType(source, R.id.tv_zd, "field 'tvZd'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.relaImage = Utils.findRequiredViewAsType(source, R.id.rela_image, "field 'relaImage'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AsksCommonLargeImageView target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later unbind hits the
    // check above.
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
