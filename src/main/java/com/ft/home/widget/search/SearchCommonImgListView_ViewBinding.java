/*
 * Connects each annotated field of SearchCommonImgListView to its child view and disconnects them
 * again. The constructor looks up five children by id in the source view, and each lookup requires
 * the child to exist with the expected type. unbind nulls those fields once.
 */
package com.ft.home.widget.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.home.R;

public class SearchCommonImgListView_ViewBinding implements Unbinder {
  private SearchCommonImgListView target;

  @UiThread
  public SearchCommonImgListView_ViewBinding(SearchCommonImgListView target) {
    // Uses the target itself as the view hierarchy to search.
    this(target, target);
  }

  @UiThread
  public SearchCommonImgListView_ViewBinding(SearchCommonImgListView target, View source) {
    this.target = target;

    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCommonImgListView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // one time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgThumb = null;
    target.cardview = null;
    target.tvContent = null;
    target.tvType = null;
    target.tvTime = null;
  }
}
