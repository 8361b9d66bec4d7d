/*
 * Wires the five annotated fields of SearchCommonMastSayingView to child views and unwires them.
 * Each lookup by id in the source view requires a child of the declared type. unbind nulls the
 * fields and the stored target.
 */
package com.ft.home.widget.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.home.R;

public class SearchCommonMastSayingView_ViewBinding implements Unbinder {
  private SearchCommonMastSayingView target;

  @UiThread
  public SearchCommonMastSayingView_ViewBinding(SearchCommonMastSayingView target) {
    // Looks up the children inside the target itself.
    this(target, target);
  }

  @UiThread
  public SearchCommonMastSayingView_ViewBinding(SearchCommonMastSayingView target, View source) {
    // Storing the target lets unbind reach the same fields later.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCommonMastSayingView target = this.target;
    // A repeated unbind finds no target and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgThumb = null;
    target.tvContent = null;
    target.tvType = null;
    target.tvTime = null;
  }
}
