/*
 * Binds the views of a homework detail screen to the fields of a DoHomeWorkDetailActivity and
 * wires four clickable rows to its onViewClicked handler. The constructor looks up each required
 * view by id, either under a given root or under the activity's window decor view. It keeps its
 * own references to the four clickable rows so that unbind can detach their listeners. unbind is
 * meant to be called once: it clears the activity's view fields and listeners, and a second call
 * throws.
 */
package com.ft.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.common.detail.weight.ChoicenessMessageView;
import com.ft.common.detail.weight.WriteMessageBottomView;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.video.AliYunVodPlayerSingleView;

public class DoHomeWorkDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the binding as cleared, which unbind checks to reject a
   * repeat call.
   */
  private DoHomeWorkDetailActivity target;

  /**
   * Kept apart from the target's linPpt field, like the three fields below, so unbind can still
   * reach each clickable view and detach its listener.
   */
  private View linPptView;

  private View linYiguiView;

  private View linVoiceView;

  private View linVoideView;

  public DoHomeWorkDetailActivity_ViewBinding(DoHomeWorkDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have set its
    // content view before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public DoHomeWorkDetailActivity_ViewBinding(final DoHomeWorkDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing under source, and the quoted description
    // goes into the error message. The AsType variants also check the view's class.
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    target.linJianjie = Utils.findRequiredViewAsType(source, R.id.lin_jianjie, "field 'linJianjie'", LinearLayout.class);
    target.tvShoworhide = Utils.findRequiredViewAsType(source, R.id.tv_showorhide, "field 'tvShoworhide'", TextView.class);
    target.imgShoworhide = Utils.findRequiredViewAsType(source, R.id.img_showorhide, "field 'imgShoworhide'", ImageView.class);
    target.linShoworhide = Utils.findRequiredViewAsType(source, R.id.lin_showorhide, "field 'linShoworhide'", LinearLayout.class);
    target.reInfoContent = Utils.findRequiredViewAsType(source, R.id.re_info_content, "field 'reInfoContent'", RelativeLayout.class);
    target.relaXiangguanFujian = Utils.findRequiredViewAsType(source, R.id.rela_xiangguanFujian, "field 'relaXiangguanFujian'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", AliYunVodPlayerSingleView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
    // The description names both the field and the method, so a missing id reports both. The raw
    // view is cast for the field and also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.lin_ppt, "field 'linPpt' and method 'onViewClicked'");
    target.linPpt = Utils.castView(view, R.id.lin_ppt, "field 'linPpt'", LinearLayout.class);
    linPptView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread. All four rows share one handler, which tells them apart by the view passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_yigui, "field 'linYigui' and method 'onViewClicked'");
    target.linYigui = Utils.castView(view, R.id.lin_yigui, "field 'linYigui'", LinearLayout.class);
    linYiguiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_voice, "field 'linVoice' and method 'onViewClicked'");
    target.linVoice = Utils.castView(view, R.id.lin_voice, "field 'linVoice'", LinearLayout.class);
    linVoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_voide, "field 'linVoide' and method 'onViewClicked'");
    target.linVoide = Utils.castView(view, R.id.lin_voide, "field 'linVoide'", LinearLayout.class);
    linVoideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.messageview = Utils.findRequiredViewAsType(source, R.id.messageview, "field 'messageview'", ChoicenessMessageView.class);
    target.writemessageview = Utils.findRequiredViewAsType(source, R.id.writemessageview, "field 'writemessageview'", WriteMessageBottomView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field. The clearing below still reaches the
    // activity, while any later call sees null and throws.
    DoHomeWorkDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBt = null;
    target.vBt1 = null;
    target.tvTime = null;
    target.tvIntro = null;
    target.linJianjie = null;
    target.tvShoworhide = null;
    target.imgShoworhide = null;
    target.linShoworhide = null;
    target.reInfoContent = null;
    target.relaXiangguanFujian = null;
    target.scrollView = null;
    target.videoview = null;
    target.tvTitleName = null;
    target.linPpt = null;
    target.linYigui = null;
    target.linVoice = null;
    target.linVoide = null;
    target.messageview = null;
    target.writemessageview = null;
    target.refreshlayout = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    this.linPptView.setOnClickListener(null);
    this.linPptView = null;
    this.linYiguiView.setOnClickListener(null);
    this.linYiguiView = null;
    this.linVoiceView.setOnClickListener(null);
    this.linVoiceView = null;
    this.linVoideView.setOnClickListener(null);
    this.linVoideView = null;
  }
}
