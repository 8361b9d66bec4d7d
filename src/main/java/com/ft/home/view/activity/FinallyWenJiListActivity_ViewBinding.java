/*
 * Binds FinallyWenJiListActivity's views by id, sends both header icons' clicks to onViewClicked,
 * and undoes all of this in unbind. The one-argument constructor searches the window's decor view
 * and passes it to the two-argument one, which does the work. Each required lookup throws if the
 * id is absent or the view has the wrong type, naming the field in the message. unbind may run
 * only once; a second call throws IllegalStateException.
 */
package com.ft.home.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.home.R;

public class FinallyWenJiListActivity_ViewBinding implements Unbinder {
  private FinallyWenJiListActivity target;

  /**
   * The icon views are kept so that unbind can detach their click listeners.
   */
  private View imageBalckView;

  private View imageShreView;

  public FinallyWenJiListActivity_ViewBinding(FinallyWenJiListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinallyWenJiListActivity_ViewBinding(final FinallyWenJiListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_balck, "field 'imageBalck' and method 'onViewClicked'");
    target.imageBalck = Utils.castView(view, R.id.image_balck, "field 'imageBalck'", ImageView.class);
    imageBalckView = view;
    // The debouncing listener drops rapid repeat taps. Both icons share one handler, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_shre, "field 'imageShre' and method 'onViewClicked'");
    target.imageShre = Utils.castView(view, R.id.image_shre, "field 'imageShre'", ImageView.class);
    imageShreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recycleFenlei = Utils.findRequiredViewAsType(source, R.id.recycle_fenlei, "field 'recycleFenlei'", RecyclerView.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    target.rela_title = Utils.findRequiredView(source, R.id.rela_title, "field 'rela_title'");
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
  }

  @Override
  public void unbind() {
    FinallyWenJiListActivity target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails fast.
    this.target = null;

    target.tvTitle = null;
    target.imageBalck = null;
    target.imageShre = null;
    target.recycleFenlei = null;
    target.linTop = null;
    target.refreshlayout = null;
    target.rela_title = null;
    target.vBt = null;

    // Detaching the listeners drops the views' references to the activity.
    imageBalckView.setOnClickListener(null);
    imageBalckView = null;
    imageShreView.setOnClickListener(null);
    imageShreView = null;
  }
}
