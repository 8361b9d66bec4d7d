/*
 * Fills the views of VideoBroadCastActivity from their layout ids, and nulls them on unbind.
 * tabindicator, viewpager, the title, the back layout and the two right-hand images are looked up
 * with a class check. The two spacers are looked up as plain views. Any missing id throws an
 * exception naming the field. unbind may run only once, because it clears the stored target before
 * nulling the fields.
 */
package com.ft.common.weidght.commonview.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.indicator.BpTabIndicator2;
import com.ft.slcommon.R;

public class VideoBroadCastActivity_ViewBinding implements Unbinder {
  private VideoBroadCastActivity target;

  public VideoBroadCastActivity_ViewBinding(VideoBroadCastActivity target) {
    // Lookups start from the window's decor view, so the activity's content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public VideoBroadCastActivity_ViewBinding(VideoBroadCastActivity target, View source) {
    this.target = target;

    target.tabindicator = Utils.findRequiredViewAsType(source, R.id.tabindicator, "field 'tabindicator'", BpTabIndicator2.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // vBt and vBt1 are declared as plain View, so they are fetched without a class check. fixTitle
    // relies on both being present, since it toggles their visibility.
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.reBack = Utils.findRequiredViewAsType(source, R.id.re_back, "field 'reBack'", RelativeLayout.class);
    target.ivRight1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'ivRight1'", ImageView.class);
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoBroadCastActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the views, including the ViewPager
    // that holds the fragment adapter.
    target.tabindicator = null;
    target.viewpager = null;
    target.vBt = null;
    target.vBt1 = null;
    target.tvTitle = null;
    target.reBack = null;
    target.ivRight1 = null;
    target.ivRight2 = null;
  }
}
