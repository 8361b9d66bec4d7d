/*
 * Binds the activity's videoview field to the view with id videoview, searching the window's decor
 * view when no root is given, and fails if that view is missing or has another type. unbind clears
 * both the field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.ft.home.view.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.home.R;
import com.ft.video.AliYunVodPlayerSingleView;

public class ScreenVideoPlayActivity_ViewBinding implements Unbinder {
  private ScreenVideoPlayActivity target;

  public ScreenVideoPlayActivity_ViewBinding(ScreenVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScreenVideoPlayActivity_ViewBinding(ScreenVideoPlayActivity target, View source) {
    this.target = target;

    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", AliYunVodPlayerSingleView.class);
  }

  @Override
  public void unbind() {
    ScreenVideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoview = null;
  }
}
