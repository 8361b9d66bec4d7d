/*
 * Binds NewsTodayAskActivity's view fields in the ButterKnife style. The constructor looks up each
 * view by id under a root view, checks its type and stores it in the matching field. unbind clears
 * the target reference first and then nulls every field. A second unbind throws, since the target
 * is already null.
 */
package com.ft.home.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.detail.weight.ChoicenessMessageView;
import com.ft.common.detail.weight.DetailTitleView;
import com.ft.common.detail.weight.WriteMessageBottomView;
import com.ft.common.web.CommonWebView;
import com.ft.common.weidght.commonview.item.CommonThemeBreakLayout;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.home.R;

public class NewsTodayAskActivity_ViewBinding implements Unbinder {
  private NewsTodayAskActivity target;

  public NewsTodayAskActivity_ViewBinding(NewsTodayAskActivity target) {
    // Without an explicit root, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is "required": a missing view or one of the wrong type makes ButterKnife throw,
   * and the quoted field name appears in that error.
   */
  public NewsTodayAskActivity_ViewBinding(NewsTodayAskActivity target, View source) {
    this.target = target;

    target.titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleview'", DetailTitleView.class);
    target.messageview = Utils.findRequiredViewAsType(source, R.id.messageview, "field 'messageview'", ChoicenessMessageView.class);
    target.writemessageview = Utils.findRequiredViewAsType(source, R.id.writemessageview, "field 'writemessageview'", WriteMessageBottomView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CommonWebView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
    target.recyListReading = Utils.findRequiredViewAsType(source, R.id.recy_list_reading, "field 'recyListReading'", RecyclerView.class);
    target.linRelatedReading = Utils.findRequiredViewAsType(source, R.id.lin_related_reading, "field 'linRelatedReading'", LinearLayout.class);
    // vBt and vBt1 are plain View fields, so they are found without a type check or cast.
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.reBack = Utils.findRequiredViewAsType(source, R.id.re_back, "field 'reBack'", RelativeLayout.class);
    // The reTitle field is bound from the id named "v".
    target.reTitle = Utils.findRequiredViewAsType(source, R.id.v, "field 'reTitle'", RelativeLayout.class);
    target.rePreDay = Utils.findRequiredViewAsType(source, R.id.re_preday, "field 'rePreDay'", RelativeLayout.class);
    target.reNextDay = Utils.findRequiredViewAsType(source, R.id.re_nextday, "field 'reNextDay'", RelativeLayout.class);
    target.reRight = Utils.findRequiredViewAsType(source, R.id.re_right, "field 'reRight'", RelativeLayout.class);
    target.tv_theme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tv_theme'", CommonThemeBreakLayout.class);
  }

  @Override
  public void unbind() {
    NewsTodayAskActivity target = this.target;
    // Clearing the target before nulling fields makes every later unbind fail fast instead of
    // repeating work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleview = null;
    target.messageview = null;
    target.writemessageview = null;
    target.webview = null;
    target.refreshlayout = null;
    target.scrollView = null;
    target.flVideoContainer = null;
    target.recyListReading = null;
    target.linRelatedReading = null;
    target.vBt = null;
    target.vBt1 = null;
    target.tvTitle = null;
    target.reBack = null;
    target.reTitle = null;
    target.rePreDay = null;
    target.reNextDay = null;
    target.reRight = null;
    target.tv_theme = null;
  }
}
