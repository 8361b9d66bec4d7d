/*
 * Links the five annotated fields of SearchCommonJGBookView to children found by id, and clears
 * them on unbind. Every lookup requires the child to exist with the declared type. The target is
 * held only until unbind.
 */
package com.ft.home.widget.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.home.R;

public class SearchCommonJGBookView_ViewBinding implements Unbinder {
  private SearchCommonJGBookView target;

  @UiThread
  public SearchCommonJGBookView_ViewBinding(SearchCommonJGBookView target) {
    // Searches the target's own hierarchy for the children.
    this(target, target);
  }

  @UiThread
  public SearchCommonJGBookView_ViewBinding(SearchCommonJGBookView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgThumb = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'imgThumb'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchCommonJGBookView target = this.target;
    // Calling unbind a second time sees a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgThumb = null;
    target.tvContent = null;
    target.tvType = null;
    target.tvTime = null;
  }
}
