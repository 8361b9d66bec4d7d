/*
 * Links the three text fields of SearchCommonSingleSongView to their child views and clears them
 * again on unbind. ButterKnife.bind(this) in that view's init creates it with the view as both
 * target and source.
 */
package com.ft.home.widget.search;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.home.R;

public class SearchCommonSingleSongView_ViewBinding implements Unbinder {
  private SearchCommonSingleSongView target;

  public SearchCommonSingleSongView_ViewBinding(SearchCommonSingleSongView target) {
    this(target, target);
  }

  public SearchCommonSingleSongView_ViewBinding(SearchCommonSingleSongView target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not a TextView; the
    // quoted text names the field in that message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCommonSingleSongView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.tvContent = null;
    target.tvType = null;
    target.tvTime = null;
  }
}
