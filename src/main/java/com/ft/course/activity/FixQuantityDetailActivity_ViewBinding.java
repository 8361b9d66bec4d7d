/*
 * Looks up the indicator, pager and guide view of FixQuantityDetailActivity by id, assigns them to
 * its fields, and clears them again on unbind.
 */
package com.ft.course.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.indicator.BpTabIndicator2;
import com.ft.course.R;

public class FixQuantityDetailActivity_ViewBinding implements Unbinder {
  private FixQuantityDetailActivity target;

  public FixQuantityDetailActivity_ViewBinding(FixQuantityDetailActivity target) {
    // Uses the window's decor view as the root to search when no other root is given.
    this(target, target.getWindow().getDecorView());
  }

  public FixQuantityDetailActivity_ViewBinding(FixQuantityDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required and throws when the id is absent or the view has the wrong type.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", BpTabIndicator2.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.viewGuide = Utils.findRequiredView(source, R.id.view_guide, "field 'viewGuide'");
  }

  @Override
  public void unbind() {
    FixQuantityDetailActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewpager = null;
    target.viewGuide = null;
  }
}
