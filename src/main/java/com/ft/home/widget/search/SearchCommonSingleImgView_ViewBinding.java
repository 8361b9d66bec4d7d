/*
 * Binds the five @BindView fields of SearchCommonSingleImgView to the views with matching R ids
 * inside that view, and nulls them on unbind. The view serves as both target and lookup root, and
 * a missing or wrongly typed view throws IllegalStateException at bind time.
 */
package com.ft.home.widget.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.home.R;

public class SearchCommonSingleImgView_ViewBinding implements Unbinder {
  private SearchCommonSingleImgView target;

  @UiThread
  public SearchCommonSingleImgView_ViewBinding(SearchCommonSingleImgView target) {
    this(target, target);
  }

  @UiThread
  public SearchCommonSingleImgView_ViewBinding(SearchCommonSingleImgView target, View source) {
    this.target = target;

    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
    target.img_thumb1 = Utils.findRequiredViewAsType(source, R.id.img_thumb1, "field 'img_thumb1'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchCommonSingleImgView target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields return to null, so they no longer point at the inflated children.
    target.imgThumb = null;
    target.img_thumb1 = null;
    target.tvType = null;
    target.tvTime = null;
    target.card = null;
  }
}
