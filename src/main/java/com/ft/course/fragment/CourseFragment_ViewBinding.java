/*
 * Connects CourseFragment's view fields to the inflated layout and routes clicks on re_search to
 * onViewClicked. The constructor looks up each view by id, casts it to the field's type and names
 * the field in the failure message when the view is missing. unbind reverses this by nulling every
 * field and removing the click listener. Unbinding twice throws, because the first call clears
 * target.
 */
package com.ft.course.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.common.weidght.indicator.BpTabIndicator2;
import com.ft.course.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  /**
   * Kept apart from target.reSearch so unbind can still remove the click listener after that field
   * is nulled.
   */
  private View reSearchView;

  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    View view;
    target.recylerviewLive = Utils.findRequiredViewAsType(source, R.id.recylerview_live, "field 'recylerviewLive'", RecyclerView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_search, "field 'reSearch' and method 'onViewClicked'");
    target.reSearch = Utils.castView(view, R.id.re_search, "field 'reSearch'", RelativeLayout.class);
    reSearchView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive within its debounce window. It
    // passes the clicked view so onViewClicked can check the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.homeTbSearchBg = Utils.findRequiredViewAsType(source, R.id.home_tb_search_bg, "field 'homeTbSearchBg'", Toolbar.class);
    target.collapsingtobar = Utils.findRequiredViewAsType(source, R.id.collapsingtobar, "field 'collapsingtobar'", CollapsingToolbarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.TabLayout, "field 'tabLayout'", BpTabIndicator2.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // Looked up as a plain View with no cast, since the field is typed View.
    target.include_toolbar_search = Utils.findRequiredView(source, R.id.include_toolbar_search, "field 'include_toolbar_search'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivLive = Utils.findRequiredViewAsType(source, R.id.iv_live, "field 'ivLive'", ImageView.class);
    target.reLiving = Utils.findRequiredViewAsType(source, R.id.re_living, "field 'reLiving'", RelativeLayout.class);
    target.ivNoLive = Utils.findRequiredViewAsType(source, R.id.iv_nolive, "field 'ivNoLive'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    // target doubles as the bound flag; it is nulled before the fields, so a second unbind hits
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerviewLive = null;
    target.ivSearch = null;
    target.reSearch = null;
    target.homeTbSearchBg = null;
    target.collapsingtobar = null;
    target.tabLayout = null;
    target.appbar = null;
    target.include_toolbar_search = null;
    target.viewpager = null;
    target.ivLive = null;
    target.reLiving = null;
    target.ivNoLive = null;

    // The listener refers to target, so clearing it drops that reference along with the fields.
    reSearchView.setOnClickListener(null);
    reSearchView = null;
  }
}
