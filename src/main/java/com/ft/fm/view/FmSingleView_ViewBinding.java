/*
 * Assigns FmSingleView's bound fields from child views found by id under a source view, and nulls
 * them again on unbind. The one-argument constructor uses the target itself as the source. Unbind
 * clears the target first, so a second call throws IllegalStateException.
 */
package com.ft.fm.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.fm.R;

public class FmSingleView_ViewBinding implements Unbinder {
  private FmSingleView target;

  public FmSingleView_ViewBinding(FmSingleView target) {
    this(target, target);
  }

  public FmSingleView_ViewBinding(FmSingleView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or of another type, so all six
    // views must exist in the inflated layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgThumb1 = Utils.findRequiredViewAsType(source, R.id.img_thumb1, "field 'imgThumb1'", ImageView.class);
    target.cardview1 = Utils.findRequiredViewAsType(source, R.id.cardview1, "field 'cardview1'", CardView.class);
    target.reContent1 = Utils.findRequiredViewAsType(source, R.id.re_content1, "field 'reContent1'", RelativeLayout.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
  }

  @Override
  public void unbind() {
    FmSingleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgThumb1 = null;
    target.cardview1 = null;
    target.reContent1 = null;
    target.tvName1 = null;
    target.tvTop = null;
  }
}
