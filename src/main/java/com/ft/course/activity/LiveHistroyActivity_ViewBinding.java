/*
 * Puts the views of a LiveHistroyActivity layout into that activity's fields and later clears
 * them. One constructor searches the window's decor view and the other searches any root view it
 * is given. Each lookup requires the id to be present, and where a type is given it casts the view
 * to that type. unbind nulls the fields so the activity stops holding the views, and it can run
 * only once.
 */
package com.ft.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.web.CommonWebView;
import com.ft.course.R;
import com.ft.video.AliYunVodPlayerSingleView;

public class LiveHistroyActivity_ViewBinding implements Unbinder {
  private LiveHistroyActivity target;

  /**
   * The search root is the whole decor view, so the activity's content view must already be set
   * when this constructor runs.
   */
  public LiveHistroyActivity_ViewBinding(LiveHistroyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveHistroyActivity_ViewBinding(LiveHistroyActivity target, View source) {
    // The target is kept so unbind can clear the same fields later.
    this.target = target;

    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", AliYunVodPlayerSingleView.class);
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CommonWebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvTime is looked up by the tv_day id rather than a tv_time id, so the layout must keep
    // tv_day for this lookup to succeed.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvTime'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveHistroyActivity target = this.target;
    // The first call nulls target, so a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBt = null;
    target.vBt1 = null;
    target.videoview = null;
    target.recylerview = null;
    target.webview = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.imgBack = null;
  }
}
