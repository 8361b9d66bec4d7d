/*
 * Assigns SearchCommonMergeSongView's fourteen bound fields from views looked up under a source
 * view: tvTitle, tvMore, tvLine, the five tvContent texts, lin1 and the five RelativeLayouts re1
 * to re5. unbind nulls every one of those fields. ButterKnife.bind(this) in the view's init
 * reaches the two-argument constructor, passing the view as both target and source, so the lookups
 * run over its inflated children.
 */
package com.ft.home.widget.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.home.R;

public class SearchCommonMergeSongView_ViewBinding implements Unbinder {
  private SearchCommonMergeSongView target;

  public SearchCommonMergeSongView_ViewBinding(SearchCommonMergeSongView target) {
    // Passes the target as its own source, so the ids are searched within the view itself.
    this(target, target);
  }

  public SearchCommonMergeSongView_ViewBinding(SearchCommonMergeSongView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view found is not of the given class. The quoted field name is included in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    // tvLine is declared as a plain View, so findRequiredView is used and no type check or cast is
    // needed.
    target.tvLine = Utils.findRequiredView(source, R.id.tv_line, "field 'tvLine'");
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
    target.tvContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'tvContent4'", TextView.class);
    target.tvContent5 = Utils.findRequiredViewAsType(source, R.id.tv_content5, "field 'tvContent5'", TextView.class);
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    target.re1 = Utils.findRequiredViewAsType(source, R.id.re1, "field 're1'", RelativeLayout.class);
    target.re2 = Utils.findRequiredViewAsType(source, R.id.re2, "field 're2'", RelativeLayout.class);
    target.re3 = Utils.findRequiredViewAsType(source, R.id.re3, "field 're3'", RelativeLayout.class);
    target.re4 = Utils.findRequiredViewAsType(source, R.id.re4, "field 're4'", RelativeLayout.class);
    target.re5 = Utils.findRequiredViewAsType(source, R.id.re5, "field 're5'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchCommonMergeSongView target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the binding's own reference means it no longer keeps the view reachable.
    this.target = null;

    // From here on the view's bound fields are null, so any later setData call would throw
    // NullPointerException unless the view is bound again.
    target.tvTitle = null;
    target.tvMore = null;
    target.tvLine = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvContent3 = null;
    target.tvContent4 = null;
    target.tvContent5 = null;
    target.lin1 = null;
    target.re1 = null;
    target.re2 = null;
    target.re3 = null;
    target.re4 = null;
    target.re5 = null;
  }
}
