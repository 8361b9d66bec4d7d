/*
 * Fills the six bound view fields of BaoYiGuiDetailActivity by looking up their ids in a source
 * view, and sets them back to null on unbind.
 */
package com.ft.home.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.home.R;

public class BaoYiGuiDetailActivity_ViewBinding implements Unbinder {
  private BaoYiGuiDetailActivity target;

  /**
   * With no source given, the views are looked up in the activity window's decor view.
   */
  public BaoYiGuiDetailActivity_ViewBinding(BaoYiGuiDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoYiGuiDetailActivity_ViewBinding(BaoYiGuiDetailActivity target, View source) {
    this.target = target;

    // Each id is looked up and cast to the field's type, and the quoted field name appears in the
    // error raised when a required view is missing.
    target.iamgePic = Utils.findRequiredViewAsType(source, R.id.iamge_pic, "field 'iamgePic'", ImageView.class);
    target.relaLeft = Utils.findRequiredViewAsType(source, R.id.rela_left, "field 'relaLeft'", RelativeLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaoYiGuiDetailActivity target = this.target;
    // unbind works only once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iamgePic = null;
    target.relaLeft = null;
    target.tvTitleName = null;
    target.tvContent = null;
    target.recyList = null;
    target.refreshlayout = null;
  }
}
