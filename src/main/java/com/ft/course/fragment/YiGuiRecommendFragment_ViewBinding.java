/*
 * Binds and releases the six views the fragment declares with @BindView: the constructor looks
 * each one up by id in the inflated source view and stores it on the fragment, and unbind clears
 * them again.
 */
package com.ft.course.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.course.R;

public class YiGuiRecommendFragment_ViewBinding implements Unbinder {
  private YiGuiRecommendFragment target;

  public YiGuiRecommendFragment_ViewBinding(YiGuiRecommendFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given type; the quoted field name appears in that error.
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    target.recylerviewMine = Utils.findRequiredViewAsType(source, R.id.recylerview_mine, "field 'recylerviewMine'", RecyclerView.class);
    target.reMine = Utils.findRequiredViewAsType(source, R.id.re_mine, "field 'reMine'", RelativeLayout.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.recylerviewRecommend = Utils.findRequiredViewAsType(source, R.id.recylerview_recommend, "field 'recylerviewRecommend'", RecyclerView.class);
    target.reRecommend = Utils.findRequiredViewAsType(source, R.id.re_recommend, "field 'reRecommend'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    YiGuiRecommendFragment target = this.target;
    // target is cleared before the fields, so a second unbind call fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMine = null;
    target.recylerviewMine = null;
    target.reMine = null;
    target.tvRecommend = null;
    target.recylerviewRecommend = null;
    target.reRecommend = null;
  }
}
