/*
 * Binds the player view of NewsVideoDetailProActivity and sends clicks on the back image to its
 * onViewClicked, keeping that view so unbind can detach the listener again. The debouncing
 * listener drops a repeat tap that arrives before the previous click has been handled, and each
 * instance may be unbound only once.
 */
package com.ft.home.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.home.R;
import com.ft.video.AliyunVodPlayerProView;

public class NewsVideoDetailProActivity_ViewBinding implements Unbinder {
  private NewsVideoDetailProActivity target;

  private View imgBackView;

  public NewsVideoDetailProActivity_ViewBinding(NewsVideoDetailProActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsVideoDetailProActivity_ViewBinding(final NewsVideoDetailProActivity target,
      View source) {
    this.target = target;

    View view;
    target.littleView = Utils.findRequiredViewAsType(source, R.id.little_view, "field 'littleView'", AliyunVodPlayerProView.class);
    // The lookup throws if img_back is missing, naming the onViewClicked method in its message.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewsVideoDetailProActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.littleView = null;

    // Removing the listener drops its captured reference to the activity, so the back view no
    // longer keeps it reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
