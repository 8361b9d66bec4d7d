/*
 * Connects the seven child views of SearchCommonVideoView to its fields by id and releases them on
 * unbind. ButterKnife.bind(this) in the view's init creates it with the view itself as the place
 * where the ids are searched.
 */
package com.ft.home.widget.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.home.R;

public class SearchCommonVideoView_ViewBinding implements Unbinder {
  private SearchCommonVideoView target;

  public SearchCommonVideoView_ViewBinding(SearchCommonVideoView target) {
    this(target, target);
  }

  public SearchCommonVideoView_ViewBinding(SearchCommonVideoView target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // the message. So the layout must contain tv_title, img_thumb, tv_content, tv_type, tv_time,
    // tv_video_time and tv_num.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCommonVideoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any second unbind throws at the check above.
    this.target = null;

    target.tvTitle = null;
    target.imgThumb = null;
    target.tvContent = null;
    target.tvType = null;
    target.tvTime = null;
    target.tvVideoTime = null;
    target.tvNum = null;
  }
}
