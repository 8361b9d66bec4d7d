/*
 * Binds the views of a UserInfoActivity to its fields and sends clicks on ten of them to its
 * onViewClicked(View), then undoes both in unbind. The constructor looks up each view under the
 * given root with Utils, which throws if a required view is absent or has the wrong type. It
 * stores each view on the activity and keeps the clickable ones in its own view fields so unbind
 * can detach their listeners. Construction must come before unbind, and unbind may run only once
 * per instance.
 */
package com.ft.user.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.user.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which also marks the binding as
   * already cleared.
   */
  private UserInfoActivity target;

  /**
   * Each view field here holds one clickable view so unbind can remove its listener; all are set
   * in the constructor and nulled in unbind.
   */
  private View view2131427924;

  private View view2131428030;

  private View view2131428032;

  private View view2131428016;

  private View view2131428195;

  private View view2131428127;

  private View view2131428123;

  private View view2131428245;

  private View view2131428242;

  private View view2131428096;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.imageJiantou = Utils.findRequiredViewAsType(source, R.id.image_jiantou, "field 'imageJiantou'", ImageView.class);
    // The description string names both the field and the handler, and it appears only in the
    // exception message when the view cannot be found.
    view = Utils.findRequiredView(source, R.id.rela_touxiang, "field 'relaTouxiang' and method 'onViewClicked'");
    target.relaTouxiang = Utils.castView(view, R.id.rela_touxiang, "field 'relaTouxiang'", RelativeLayout.class);
    view2131427924 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners forward the clicked view to the same handler, which has to tell them
        // apart by that view.
        target.onViewClicked(p0);
      }
    });
    target.editBaoNanme = Utils.findRequiredViewAsType(source, R.id.edit_baoNanme, "field 'editBaoNanme'", TextView.class);
    target.editNickName = Utils.findRequiredViewAsType(source, R.id.edit_nickName, "field 'editNickName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_selectSex, "field 'relaSelectSex' and method 'onViewClicked'");
    target.relaSelectSex = Utils.castView(view, R.id.rela_selectSex, "field 'relaSelectSex'", RelativeLayout.class);
    view2131428030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_selectDate, "field 'relaSelectDate' and method 'onViewClicked'");
    target.relaSelectDate = Utils.castView(view, R.id.rela_selectDate, "field 'relaSelectDate'", RelativeLayout.class);
    view2131428032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_selectAddr, "field 'relaSelectAddr' and method 'onViewClicked'");
    target.relaSelectAddr = Utils.castView(view, R.id.rela_selectAddr, "field 'relaSelectAddr'", RelativeLayout.class);
    view2131428016 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnOk gets both a field and a listener, so it uses findRequiredView plus castView like the
    // layouts above rather than findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    view2131428195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_nickName, "field 'relaNickName' and method 'onViewClicked'");
    target.relaNickName = Utils.castView(view, R.id.rela_nickName, "field 'relaNickName'", RelativeLayout.class);
    view2131428127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_phone, "field 'relaPhone' and method 'onViewClicked'");
    target.relaPhone = Utils.castView(view, R.id.rela_phone, "field 'relaPhone'", RelativeLayout.class);
    view2131428123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_weixin, "field 'relaWeixin' and method 'onViewClicked'");
    target.relaWeixin = Utils.castView(view, R.id.rela_weixin, "field 'relaWeixin'", RelativeLayout.class);
    view2131428245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvWeixin is display-only and gets no listener, so it has no matching view field.
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_clause, "field 're_clause' and method 'onViewClicked'");
    target.re_clause = Utils.castView(view, R.id.re_clause, "field 're_clause'", RelativeLayout.class);
    view2131428242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhuxiao, "field 'rl_zhuxiao' and method 'onViewClicked'");
    target.rl_zhuxiao = Utils.castView(view, R.id.rl_zhuxiao, "field 'rl_zhuxiao'", RelativeLayout.class);
    view2131428096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind fails fast here, before it reaches the view fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before any field is released.
    this.target = null;

    target.ivHead = null;
    target.imageJiantou = null;
    target.relaTouxiang = null;
    target.editBaoNanme = null;
    target.editNickName = null;
    target.tvSex = null;
    target.relaSelectSex = null;
    target.tvDate = null;
    target.relaSelectDate = null;
    target.tvAddr = null;
    target.relaSelectAddr = null;
    target.btnOk = null;
    target.relaNickName = null;
    target.relaPhone = null;
    target.relaWeixin = null;
    target.tvWeixin = null;
    target.re_clause = null;
    target.rl_zhuxiao = null;

    // Removing each listener drops the listener's reference to the activity held by the view, and
    // then the view reference itself is released.
    view2131427924.setOnClickListener(null);
    view2131427924 = null;
    view2131428030.setOnClickListener(null);
    view2131428030 = null;
    view2131428032.setOnClickListener(null);
    view2131428032 = null;
    view2131428016.setOnClickListener(null);
    view2131428016 = null;
    view2131428195.setOnClickListener(null);
    view2131428195 = null;
    view2131428127.setOnClickListener(null);
    view2131428127 = null;
    view2131428123.setOnClickListener(null);
    view2131428123 = null;
    view2131428245.setOnClickListener(null);
    view2131428245 = null;
    view2131428242.setOnClickListener(null);
    view2131428242 = null;
    view2131428096.setOnClickListener(null);
    view2131428096 = null;
  }
}
