/*
 * Attaches the six annotated fields of SearchCommonLittleVideoView to their child views and
 * detaches them. The constructor finds each child by id in the source view and requires it to be
 * present with the field's type. unbind then nulls the same six fields and forgets the target.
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

public class SearchCommonLittleVideoView_ViewBinding implements Unbinder {
  private SearchCommonLittleVideoView target;

  @UiThread
  public SearchCommonLittleVideoView_ViewBinding(SearchCommonLittleVideoView target) {
    // The target serves as its own source, so children are searched within it.
    this(target, target);
  }

  @UiThread
  public SearchCommonLittleVideoView_ViewBinding(SearchCommonLittleVideoView target, View source) {
    this.target = target;

    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.cardview = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardview'", CardView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCommonLittleVideoView target = this.target;
    // A null target means unbind already ran, and a repeat call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgThumb = null;
    target.tvVideoTime = null;
    target.cardview = null;
    target.tvContent = null;
    target.tvType = null;
    target.tvTime = null;
  }
}
