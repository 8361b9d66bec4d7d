/*
 * ButterKnife-style binder for HomeFragment that fills seven view fields from the root view by
 * resource id: the search icon and bar, tab indicator, pager, live GIF, live container and no-live
 * icon. unbind() nulls them, and it is called from HomeFragment.onDestroyView.
 */
package com.ft.home.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.indicator.BpTabIndicator2;
import com.ft.home.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each required lookup fails when the id is missing or the view type does not match, so a layout
   * without any of these ids cannot be bound.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.reSearch = Utils.findRequiredViewAsType(source, R.id.re_search, "field 'reSearch'", RelativeLayout.class);
    target.tabindicator = Utils.findRequiredViewAsType(source, R.id.tabindicator, "field 'tabindicator'", BpTabIndicator2.class);
    target.homeIndexViewpager = Utils.findRequiredViewAsType(source, R.id.home_index_viewpager, "field 'homeIndexViewpager'", ViewPager.class);
    target.ivLive = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'ivLive'", ImageView.class);
    target.reLiving = Utils.findRequiredViewAsType(source, R.id.re_living, "field 'reLiving'", RelativeLayout.class);
    target.ivNoLive = Utils.findRequiredViewAsType(source, R.id.iv_nolive, "field 'ivNoLive'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's async callbacks see null views, which is why getLive's
    // handler null-checks each one.
    target.ivSearch = null;
    target.reSearch = null;
    target.tabindicator = null;
    target.homeIndexViewpager = null;
    target.ivLive = null;
    target.reLiving = null;
    target.ivNoLive = null;
  }
}
