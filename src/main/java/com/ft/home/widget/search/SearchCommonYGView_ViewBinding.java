/*
 * Connects SearchCommonYGView's four TextView fields to views looked up by id, and clears those
 * fields again on unbind.
 */
package com.ft.home.widget.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.home.R;

public class SearchCommonYGView_ViewBinding implements Unbinder {
  private SearchCommonYGView target;

  public SearchCommonYGView_ViewBinding(SearchCommonYGView target) {
    // Searches the view itself, since it inflated its layout into itself.
    this(target, target);
  }

  public SearchCommonYGView_ViewBinding(SearchCommonYGView target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCommonYGView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvType = null;
    target.tvTime = null;
  }
}
