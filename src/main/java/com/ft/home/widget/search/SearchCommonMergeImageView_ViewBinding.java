/*
 * Assigns SearchCommonMergeImageView's title field and four image fields from views found under a
 * source view, and nulls them again on unbind. ButterKnife.bind(this) in the view's init reaches
 * the two-argument constructor, passing the view as both target and source.
 */
package com.ft.home.widget.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.home.R;

public class SearchCommonMergeImageView_ViewBinding implements Unbinder {
  private SearchCommonMergeImageView target;

  /**
   * Uses the target as its own source, so the lookups search the target's children.
   */
  public SearchCommonMergeImageView_ViewBinding(SearchCommonMergeImageView target) {
    this(target, target);
  }

  public SearchCommonMergeImageView_ViewBinding(SearchCommonMergeImageView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing under source or the
    // view has another type. The quoted field name goes into that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.img4 = Utils.findRequiredViewAsType(source, R.id.img4, "field 'img4'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchCommonMergeImageView target = this.target;
    // A second unbind fails fast, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once this reference is dropped, the binding no longer keeps the view reachable.
    this.target = null;

    target.tvTitle = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.img4 = null;
  }
}
