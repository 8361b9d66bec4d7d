/*
 * Looks up MyMessageDetailActivity's two bound text views by id under a root view and assigns
 * them, failing if either is missing. unbind nulls them once; a second call throws.
 */
package com.ft.user.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.user.R;

public class MyMessageDetailActivity_ViewBinding implements Unbinder {
  private MyMessageDetailActivity target;

  /**
   * Uses the activity window's decor view as the search root.
   */
  public MyMessageDetailActivity_ViewBinding(MyMessageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMessageDetailActivity_ViewBinding(MyMessageDetailActivity target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyMessageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind throw instead of running twice.
    this.target = null;

    target.tvContent = null;
    target.tvTitle = null;
  }
}
