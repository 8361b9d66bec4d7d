/*
 * Finds the views of GongXiuDetailActivity by id and assigns them to its fields. Six of them are
 * wired to the activity's single onViewClicked handler. unbind later clears those fields and
 * listeners. Each lookup is required, so the constructor fails when the layout lacks an id or a
 * view has an unexpected type.
 */
package com.ft.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.common.detail.weight.ChoicenessMessageView;
import com.ft.common.detail.weight.WriteMessageBottomView;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.video.AliYunVodPlayerSingleView;

public class GongXiuDetailActivity_ViewBinding implements Unbinder {
  private GongXiuDetailActivity target;

  /**
   * References to the clickable views, kept only so unbind can detach their listeners after the
   * target fields are cleared.
   */
  private View view7f0b03c8;

  private View view7f0b0467;

  private View view7f0b01e9;

  private View view7f0b01fd;

  private View view7f0b01f9;

  private View view7f0b01fa;

  public GongXiuDetailActivity_ViewBinding(GongXiuDetailActivity target) {
    // Searches from the window's decor view when no other root is given.
    this(target, target.getWindow().getDecorView());
  }

  public GongXiuDetailActivity_ViewBinding(final GongXiuDetailActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable view between its lookup, its cast and its listener setup.
    View view;
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.relaXiangguanFujian = Utils.findRequiredViewAsType(source, R.id.rela_xiangguanFujian, "field 'relaXiangguanFujian'", RelativeLayout.class);
    target.tvGxName = Utils.findRequiredViewAsType(source, R.id.tv_gxName, "field 'tvGxName'", TextView.class);
    // The lookup message names both the field and the click method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_baoMing, "field 'tvBaoMing' and method 'onViewClicked'");
    // castView checks the found view against TextView and throws when it is another type.
    target.tvBaoMing = Utils.castView(view, R.id.tv_baoMing, "field 'tvBaoMing'", TextView.class);
    view7f0b03c8 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession. Every
    // clickable view forwards to the same onViewClicked, which must tell them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_seeMore, "field 'tvSeeMore' and method 'onViewClicked'");
    target.tvSeeMore = Utils.castView(view, R.id.tv_seeMore, "field 'tvSeeMore'", TextView.class);
    view7f0b0467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", AliYunVodPlayerSingleView.class);
    view = Utils.findRequiredView(source, R.id.lin_ppt, "field 'linPpt' and method 'onViewClicked'");
    target.linPpt = Utils.castView(view, R.id.lin_ppt, "field 'linPpt'", LinearLayout.class);
    view7f0b01e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining clickable views are LinearLayout containers, bound and wired the same way as
    // the text views above.
    view = Utils.findRequiredView(source, R.id.lin_yigui, "field 'linYigui' and method 'onViewClicked'");
    target.linYigui = Utils.castView(view, R.id.lin_yigui, "field 'linYigui'", LinearLayout.class);
    view7f0b01fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_voice, "field 'linVoice' and method 'onViewClicked'");
    target.linVoice = Utils.castView(view, R.id.lin_voice, "field 'linVoice'", LinearLayout.class);
    view7f0b01f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_voide, "field 'linVoide' and method 'onViewClicked'");
    target.linVoide = Utils.castView(view, R.id.lin_voide, "field 'linVoide'", LinearLayout.class);
    view7f0b01fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views from here on are only assigned to fields and get no listener, so unbind has nothing to
    // detach for them.
    target.messageview = Utils.findRequiredViewAsType(source, R.id.messageview, "field 'messageview'", ChoicenessMessageView.class);
    target.writemessageview = Utils.findRequiredViewAsType(source, R.id.writemessageview, "field 'writemessageview'", WriteMessageBottomView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    target.linCenter = Utils.findRequiredViewAsType(source, R.id.lin_center, "field 'linCenter'", LinearLayout.class);
    target.recyListReading = Utils.findRequiredViewAsType(source, R.id.recy_list_reading, "field 'recyListReading'", RecyclerView.class);
    target.linRelatedReading = Utils.findRequiredViewAsType(source, R.id.lin_related_reading, "field 'linRelatedReading'", LinearLayout.class);
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.iv_thumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.re_thumb = Utils.findRequiredViewAsType(source, R.id.re_thumb, "field 're_thumb'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GongXiuDetailActivity target = this.target;
    // Guards against a second unbind; target is nulled first so the binding no longer holds the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is reset to null so the activity stops referencing its views.
    target.vBt = null;
    target.vBt1 = null;
    target.linTop = null;
    target.scroll = null;
    target.relaXiangguanFujian = null;
    target.tvGxName = null;
    target.tvBaoMing = null;
    target.tvContent = null;
    target.tvSeeMore = null;
    target.videoview = null;
    target.linPpt = null;
    target.linYigui = null;
    target.linVoice = null;
    target.linVoide = null;
    target.messageview = null;
    target.writemessageview = null;
    target.refreshlayout = null;
    target.linCenter = null;
    target.recyListReading = null;
    target.linRelatedReading = null;
    target.img_back = null;
    target.iv_thumb = null;
    target.iv_state = null;
    target.re_thumb = null;

    // Listeners are removed through the kept references, since the target fields are already null
    // here; each reference is then dropped.
    view7f0b03c8.setOnClickListener(null);
    view7f0b03c8 = null;
    view7f0b0467.setOnClickListener(null);
    view7f0b0467 = null;
    view7f0b01e9.setOnClickListener(null);
    view7f0b01e9 = null;
    view7f0b01fd.setOnClickListener(null);
    view7f0b01fd = null;
    view7f0b01f9.setOnClickListener(null);
    view7f0b01f9 = null;
    view7f0b01fa.setOnClickListener(null);
    view7f0b01fa = null;
  }
}
