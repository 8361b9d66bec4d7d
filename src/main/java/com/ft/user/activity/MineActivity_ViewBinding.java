/*
 * Binds MineActivity's view fields to views found by id and routes clicks on twelve RelativeLayout
 * rows to the activity's single onViewClicked method. The constructor looks each view up through
 * Utils and casts it to the field's declared type. For each clickable row it also stores the view
 * in a private field and attaches a debouncing listener. unbind reverses this: it nulls every
 * bound field on the activity, then detaches each listener through the stored views, so it can
 * only run once, after the constructor has finished.
 */
package com.ft.user.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private MineActivity target;

  /**
   * Each view7f0c00.. field keeps one clickable row so unbind can remove its listener after the
   * activity's own field for that row has been nulled.
   */
  private View view7f0c00aa;

  private View view7f0c00c1;

  private View view7f0c00b2;

  private View view7f0c00a3;

  private View view7f0c00af;

  private View view7f0c00bc;

  private View view7f0c00be;

  private View view7f0c00c4;

  private View view7f0c00bf;

  private View view7f0c00c0;

  private View view7f0c00b1;

  private View view7f0c00ae;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view before this runs, or the first required lookup fails.
   */
  public MineActivity_ViewBinding(MineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the bindings can be applied to a view other than the whole window.
   * target is final because every anonymous listener below captures it.
   */
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the tree, and the description string names the
    // field and method so the error points at the failing binding. The view is cast in a separate
    // step because the untyped view is also kept for the listener field.
    view = Utils.findRequiredView(source, R.id.Rela_NoLogin, "field 'RelaNoLogin' and method 'onViewClicked'");
    target.RelaNoLogin = Utils.castView(view, R.id.Rela_NoLogin, "field 'RelaNoLogin'", RelativeLayout.class);
    view7f0c00aa = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any view
    // using it is still pending, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row passes the clicked view itself, so onViewClicked has to tell the rows apart by
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener, so they have no
    // matching view7f0c00.. field to clean up.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.tv_phoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phoneNum, "field 'tv_phoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_userinfo, "field 'rela_userinfo' and method 'onViewClicked'");
    target.rela_userinfo = Utils.castView(view, R.id.rela_userinfo, "field 'rela_userinfo'", RelativeLayout.class);
    view7f0c00c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iamgeMyCollect = Utils.findRequiredViewAsType(source, R.id.iamge_myCollect, "field 'iamgeMyCollect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rela_myCollect, "field 'relaMyCollect' and method 'onViewClicked'");
    target.relaMyCollect = Utils.castView(view, R.id.rela_myCollect, "field 'relaMyCollect'", RelativeLayout.class);
    view7f0c00b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iamgeMyDownload = Utils.findRequiredViewAsType(source, R.id.iamge_myDownload, "field 'iamgeMyDownload'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rela_myDownload, "field 'relaMyDownload' and method 'onViewClicked'");
    target.relaMyDownload = Utils.castView(view, R.id.rela_myDownload, "field 'relaMyDownload'", RelativeLayout.class);
    view7f0c00a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iamgeMyMessage = Utils.findRequiredViewAsType(source, R.id.iamge_myMessage, "field 'iamgeMyMessage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rela_myMessage, "field 'relaMyMessage' and method 'onViewClicked'");
    target.relaMyMessage = Utils.castView(view, R.id.rela_myMessage, "field 'relaMyMessage'", RelativeLayout.class);
    view7f0c00af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iamgeMybaoshu = Utils.findRequiredViewAsType(source, R.id.iamge_mybaoshu, "field 'iamgeMybaoshu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rela_myBaoShu, "field 'relaMyBaoShu' and method 'onViewClicked'");
    target.relaMyBaoShu = Utils.castView(view, R.id.rela_myBaoShu, "field 'relaMyBaoShu'", RelativeLayout.class);
    view7f0c00bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iamgeMyliulan = Utils.findRequiredViewAsType(source, R.id.iamge_myliulan, "field 'iamgeMyliulan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rela_myLiuLan, "field 'relaMyLiuLan' and method 'onViewClicked'");
    target.relaMyLiuLan = Utils.castView(view, R.id.rela_myLiuLan, "field 'relaMyLiuLan'", RelativeLayout.class);
    view7f0c00be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iamgeSettings = Utils.findRequiredViewAsType(source, R.id.iamge_settings, "field 'iamgeSettings'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rela_settings, "field 'relaSettings' and method 'onViewClicked'");
    target.relaSettings = Utils.castView(view, R.id.rela_settings, "field 'relaSettings'", RelativeLayout.class);
    view7f0c00c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iamgeHelp = Utils.findRequiredViewAsType(source, R.id.iamge_help, "field 'iamgeHelp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rela_help, "field 'relaHelp' and method 'onViewClicked'");
    target.relaHelp = Utils.castView(view, R.id.rela_help, "field 'relaHelp'", RelativeLayout.class);
    view7f0c00bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // relaShare and relaCodeScan are clickable rows with no icon field bound alongside them.
    view = Utils.findRequiredView(source, R.id.rela_share, "field 'relaShare' and method 'onViewClicked'");
    target.relaShare = Utils.castView(view, R.id.rela_share, "field 'relaShare'", RelativeLayout.class);
    view7f0c00c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_codeScan, "field 'relaCodeScan' and method 'onViewClicked'");
    target.relaCodeScan = Utils.castView(view, R.id.rela_codeScan, "field 'relaCodeScan'", RelativeLayout.class);
    view7f0c00b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageDian = Utils.findRequiredViewAsType(source, R.id.image_dian, "field 'imageDian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rela_notifaction, "field 'relaNotifaction' and method 'onViewClicked'");
    target.relaNotifaction = Utils.castView(view, R.id.rela_notifaction, "field 'relaNotifaction'", RelativeLayout.class);
    view7f0c00ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are bound as plain View with no cast, so any view type at these ids is accepted.
    target.lineMessage = Utils.findRequiredView(source, R.id.line_message, "field 'lineMessage'");
    target.image_dian_notifaction = Utils.findRequiredView(source, R.id.image_dian_notifaction, "field 'image_dian_notifaction'");
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field so the activity's fields can still be
    // nulled. A second call finds null and throws.
    MineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer holds references to these views once the
    // bindings are released.
    target.RelaNoLogin = null;
    target.iv_head = null;
    target.tv_userName = null;
    target.tv_phoneNum = null;
    target.rela_userinfo = null;
    target.iamgeMyCollect = null;
    target.relaMyCollect = null;
    target.iamgeMyDownload = null;
    target.relaMyDownload = null;
    target.iamgeMyMessage = null;
    target.relaMyMessage = null;
    target.iamgeMybaoshu = null;
    target.relaMyBaoShu = null;
    target.iamgeMyliulan = null;
    target.relaMyLiuLan = null;
    target.iamgeSettings = null;
    target.relaSettings = null;
    target.iamgeHelp = null;
    target.relaHelp = null;
    target.relaShare = null;
    target.relaCodeScan = null;
    target.imageDian = null;
    target.relaNotifaction = null;
    target.lineMessage = null;
    target.image_dian_notifaction = null;

    // Each listener holds the activity through the captured target, so removing it stops the views
    // from keeping the activity reachable.
    view7f0c00aa.setOnClickListener(null);
    view7f0c00aa = null;
    view7f0c00c1.setOnClickListener(null);
    view7f0c00c1 = null;
    view7f0c00b2.setOnClickListener(null);
    view7f0c00b2 = null;
    view7f0c00a3.setOnClickListener(null);
    view7f0c00a3 = null;
    view7f0c00af.setOnClickListener(null);
    view7f0c00af = null;
    view7f0c00bc.setOnClickListener(null);
    view7f0c00bc = null;
    view7f0c00be.setOnClickListener(null);
    view7f0c00be = null;
    view7f0c00c4.setOnClickListener(null);
    view7f0c00c4 = null;
    view7f0c00bf.setOnClickListener(null);
    view7f0c00bf = null;
    view7f0c00c0.setOnClickListener(null);
    view7f0c00c0 = null;
    view7f0c00b1.setOnClickListener(null);
    view7f0c00b1 = null;
    view7f0c00ae.setOnClickListener(null);
    view7f0c00ae = null;
  }
}
