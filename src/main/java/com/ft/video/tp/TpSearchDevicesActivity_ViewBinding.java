/*
 * Binds each view field of TpSearchDevicesActivity to its layout view by id, and unbind sets them
 * back to null. The one-argument constructor uses the window's decor view as the root, so
 * setContentView must already have run. Each lookup throws if the view is missing or has the wrong
 * type, and the field name is given in the message.
 */
package com.ft.video.tp;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.video.R;

public class TpSearchDevicesActivity_ViewBinding implements Unbinder {
  private TpSearchDevicesActivity target;

  public TpSearchDevicesActivity_ViewBinding(TpSearchDevicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TpSearchDevicesActivity_ViewBinding(TpSearchDevicesActivity target, View source) {
    this.target = target;

    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
    target.reVbt = Utils.findRequiredViewAsType(source, R.id.re_vbt, "field 'reVbt'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.reBack = Utils.findRequiredViewAsType(source, R.id.re_back, "field 'reBack'", RelativeLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.reRight = Utils.findRequiredViewAsType(source, R.id.re_right, "field 'reRight'", RelativeLayout.class);
    target.tvCurrentWifi = Utils.findRequiredViewAsType(source, R.id.tv_current_wifi, "field 'tvCurrentWifi'", TextView.class);
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TpSearchDevicesActivity target = this.target;
    // Clearing target makes unbind a one-time call; a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBt = null;
    target.vBt1 = null;
    target.reVbt = null;
    target.tvTitle = null;
    target.ivLeft = null;
    target.reBack = null;
    target.ivRight = null;
    target.reRight = null;
    target.tvCurrentWifi = null;
    target.recylerview = null;
  }
}
