/*
 * Looks up the title view under a source view for AsksCommonTopTitleView and stores it in tvTitle.
 * unbind clears both the field and the stored target, and it throws if called again.
 */
package com.ft.asks.widget.askshome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.asks.R;

/**
 * AsksCommonTopTitleView_ViewBinding
 **/
public class AsksCommonTopTitleView_ViewBinding implements Unbinder {
  private AsksCommonTopTitleView target;

  public AsksCommonTopTitleView_ViewBinding(AsksCommonTopTitleView target) {
    // The target also serves as the lookup root.
    this(target, target);
  }

  public AsksCommonTopTitleView_ViewBinding(AsksCommonTopTitleView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AsksCommonTopTitleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
