/*
 * Binds a SeeKanBuActivity's views to its fields and wires eight of them to its
 * onViewClicked(View) handler, and unbind undoes all of it. The constructor looks up each id under
 * a root view, casts the view to the field's type and assigns it straight into the activity, so
 * those fields must be reachable from this package. Apart from the target, this object's only
 * state is the eight clickable views, kept so unbind can detach their listeners. The layout must
 * be inflated before binding, and unbind may run only once.
 */
package com.ft.asks.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.asks.R;
import com.ft.common.weidght.ScrollWebView;
import com.google.android.material.appbar.AppBarLayout;

public class SeeKanBuActivity_ViewBinding implements Unbinder {
  /**
   * Stays set from the constructor until unbind; null afterwards marks the bindings as cleared.
   */
  private SeeKanBuActivity target;

  /**
   * The eight *ClickView fields hold the same views given listeners below, so unbind can reach
   * them even after it has nulled the activity's own fields.
   */
  private View imageBalckClickView;

  private View tvBaomingClickView;

  private View imageShreClickView;

  private View linFaxiangClickView;

  private View linYingxiangClickView;

  private View linBaomingClickView;

  private View linShoujiClickView;

  private View linNiansongClickView;

  public SeeKanBuActivity_ViewBinding(SeeKanBuActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public SeeKanBuActivity_ViewBinding(final SeeKanBuActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, then cast into the field, stored and
    // given a listener.
    View view;
    // Utils.findRequiredView throws IllegalStateException naming the field and method in this text
    // if the id is absent, so a layout without image_balck stops binding here and leaves the later
    // fields unset.
    view = Utils.findRequiredView(source, R.id.image_balck, "field 'imageBalck' and method 'onViewClicked'");
    target.imageBalck = Utils.castView(view, R.id.image_balck, "field 'imageBalck'", ImageView.class);
    imageBalckClickView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the last one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same onViewClicked(v), which has to tell the views apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.tv_baoming, "field 'tvBaoming' and method 'onViewClicked'");
    target.tvBaoming = Utils.castView(view, R.id.tv_baoming, "field 'tvBaoming'", TextView.class);
    tvBaomingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.image_shre, "field 'imageShre' and method 'onViewClicked'");
    target.imageShre = Utils.castView(view, R.id.image_shre, "field 'imageShre'", ImageView.class);
    imageShreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.lin_faxiang, "field 'linFaxiang' and method 'onViewClicked'");
    target.linFaxiang = Utils.castView(view, R.id.lin_faxiang, "field 'linFaxiang'", LinearLayout.class);
    linFaxiangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.lin_yingxiang, "field 'linYingxiang' and method 'onViewClicked'");
    target.linYingxiang = Utils.castView(view, R.id.lin_yingxiang, "field 'linYingxiang'", LinearLayout.class);
    linYingxiangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.lin_baoming, "field 'linBaoming' and method 'onViewClicked'");
    target.linBaoming = Utils.castView(view, R.id.lin_baoming, "field 'linBaoming'", LinearLayout.class);
    linBaomingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.lin_shouji, "field 'linShouji' and method 'onViewClicked'");
    target.linShouji = Utils.castView(view, R.id.lin_shouji, "field 'linShouji'", LinearLayout.class);
    linShoujiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = Utils.findRequiredView(source, R.id.lin_niansong, "field 'linNiansong' and method 'onViewClicked'");
    target.linNiansong = Utils.castView(view, R.id.lin_niansong, "field 'linNiansong'", LinearLayout.class);
    linNiansongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // These ten views are bound without listeners; rela_title, vBt and vBt1 stay typed as plain
    // View, while the others are checked against the given class and throw if the layout holds
    // another type.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", ScrollWebView.class);
    target.rela_title = Utils.findRequiredView(source, R.id.rela_title, "field 'rela_title'");
    target.imgFaxiang = Utils.findRequiredViewAsType(source, R.id.img_faxiang, "field 'imgFaxiang'", ImageView.class);
    target.imgYingxiang = Utils.findRequiredViewAsType(source, R.id.img_yingxiang, "field 'imgYingxiang'", ImageView.class);
    target.imgBaoming = Utils.findRequiredViewAsType(source, R.id.img_baoming, "field 'imgBaoming'", ImageView.class);
    target.imgSeewen = Utils.findRequiredViewAsType(source, R.id.img_seewen, "field 'imgSeewen'", ImageView.class);
    target.imgNiansong = Utils.findRequiredViewAsType(source, R.id.img_niansong, "field 'imgNiansong'", ImageView.class);
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
  }

  @Override
  public void unbind() {
    SeeKanBuActivity target = this.target;
    // A second unbind fails here instead of touching views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step threw, a repeat call would still be rejected by the
    // check above.
    this.target = null;

    // Nulling every bound field keeps the activity from holding views once the bindings are
    // dropped.
    target.imageBalck = null;
    target.tvBaoming = null;
    target.imageShre = null;
    target.linFaxiang = null;
    target.linYingxiang = null;
    target.linBaoming = null;
    target.linShouji = null;
    target.linNiansong = null;
    target.appbar = null;
    target.webview = null;
    target.rela_title = null;
    target.imgFaxiang = null;
    target.imgYingxiang = null;
    target.imgBaoming = null;
    target.imgSeewen = null;
    target.imgNiansong = null;
    target.vBt = null;
    target.vBt1 = null;

    // Each anonymous listener captures target, so it is removed from its view as well; otherwise
    // the view would still reach the activity and a late click would call it after unbind.
    imageBalckClickView.setOnClickListener(null);
    imageBalckClickView = null;

    tvBaomingClickView.setOnClickListener(null);
    tvBaomingClickView = null;

    imageShreClickView.setOnClickListener(null);
    imageShreClickView = null;

    linFaxiangClickView.setOnClickListener(null);
    linFaxiangClickView = null;

    linYingxiangClickView.setOnClickListener(null);
    linYingxiangClickView = null;

    linBaomingClickView.setOnClickListener(null);
    linBaomingClickView = null;

    linShoujiClickView.setOnClickListener(null);
    linShoujiClickView = null;

    linNiansongClickView.setOnClickListener(null);
    linNiansongClickView = null;
  }
}
