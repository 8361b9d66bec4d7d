/*
 * Binds the fragment's single list view by id, failing if it is missing or not a RecyclerView;
 * unbind clears it and throws if already called.
 */
package com.ft.course.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.course.R;

public class YiGuiAllFragment_ViewBinding implements Unbinder {
  private YiGuiAllFragment target;

  public YiGuiAllFragment_ViewBinding(YiGuiAllFragment target, View source) {
    this.target = target;

    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YiGuiAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerview = null;
  }
}
