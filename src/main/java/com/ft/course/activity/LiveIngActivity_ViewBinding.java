/*
 * Puts the views of a LiveIngActivity layout into that activity's fields and later clears them.
 * One constructor searches the window's decor view and the other searches any root view it is
 * given. Each lookup requires the id to be present, and where a type is given it casts the view to
 * that type. unbind nulls the fields and can run only once.
 */
package com.ft.course.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.indicator.BpTabIndicator2;
import com.ft.course.R;
import com.ft.video.LiveVideoView;

public class LiveIngActivity_ViewBinding implements Unbinder {
  private LiveIngActivity target;

  public LiveIngActivity_ViewBinding(LiveIngActivity target) {
    // The search root is the decor view, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public LiveIngActivity_ViewBinding(LiveIngActivity target, View source) {
    this.target = target;

    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
    // liveVideoView is looked up by the rela_top id and cast, so that layout element must be a
    // LiveVideoView.
    target.liveVideoView = Utils.findRequiredViewAsType(source, R.id.rela_top, "field 'liveVideoView'", LiveVideoView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.v_nolive = Utils.findRequiredViewAsType(source, R.id.v_nolive, "field 'v_nolive'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabindicator = Utils.findRequiredViewAsType(source, R.id.tabindicator, "field 'tabindicator'", BpTabIndicator2.class);
  }

  @Override
  public void unbind() {
    LiveIngActivity target = this.target;
    // The first call nulls target, so a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBt = null;
    target.vBt1 = null;
    target.liveVideoView = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.v_nolive = null;
    target.viewpager = null;
    target.tabindicator = null;
  }
}
