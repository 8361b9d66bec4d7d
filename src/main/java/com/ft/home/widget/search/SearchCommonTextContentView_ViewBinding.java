/*
 * Finds the five child views of SearchCommonTextContentView by id and stores them in its fields,
 * then clears them on unbind. ButterKnife.bind(this) in the view's init builds it with the view as
 * both target and source.
 */
package com.ft.home.widget.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.home.R;

public class SearchCommonTextContentView_ViewBinding implements Unbinder {
  private SearchCommonTextContentView target;

  public SearchCommonTextContentView_ViewBinding(SearchCommonTextContentView target) {
    this(target, target);
  }

  public SearchCommonTextContentView_ViewBinding(SearchCommonTextContentView target,
      View source) {
    this.target = target;

    // These assignments run in a different order from the fields in the view, which has no effect.
    // Each lookup throws, naming the field, if the id is missing or the type differs.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCommonTextContentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped first, so a second unbind hits the check above and throws.
    this.target = null;

    target.tvTitle = null;
    target.imgThumb = null;
    target.tvContent = null;
    target.tvType = null;
    target.tvTime = null;
  }
}
