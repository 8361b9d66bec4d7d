/*
 * Binds ivHead, tvNickName and relaUpdate on a WeChatUnBindActivity and sends clicks on relaUpdate
 * to its no-argument onViewClicked. unbind reverses this and may run only once.
 */
package com.ft.user.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WeChatUnBindActivity_ViewBinding implements Unbinder {
  private WeChatUnBindActivity target;

  /**
   * Holds relaUpdate's view so unbind can remove its click listener.
   */
  private View view2131428065;

  public WeChatUnBindActivity_ViewBinding(WeChatUnBindActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public WeChatUnBindActivity_ViewBinding(final WeChatUnBindActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_update, "field 'relaUpdate' and method 'onViewClicked'");
    target.relaUpdate = Utils.castView(view, R.id.rela_update, "field 'relaUpdate'", RelativeLayout.class);
    view2131428065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WeChatUnBindActivity target = this.target;
    // Throws on a second call, before it reaches the view field that the first call nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickName = null;
    target.relaUpdate = null;

    view2131428065.setOnClickListener(null);
    view2131428065 = null;
  }
}
