/*
 * Connects the activity's view fields to views in a layout. The one-argument constructor uses the
 * window's decor view as the source; the two-argument one looks up each id with ButterKnife's
 * findRequiredView or findRequiredViewAsType, which throw when a view is missing or, for the typed
 * form, of another type. unbind nulls every field it set and clears target, so a second call
 * throws IllegalStateException.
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
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.home.R;

public class NewsTodayMasterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind, which is how a repeated unbind is
   * detected.
   */
  private NewsTodayMasterActivity target;

  public NewsTodayMasterActivity_ViewBinding(NewsTodayMasterActivity target) {
    // The decor view makes the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public NewsTodayMasterActivity_ViewBinding(NewsTodayMasterActivity target, View source) {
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
    // vBt and vBt1 are read as plain View, so no type check applies to them.
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.reBack = Utils.findRequiredViewAsType(source, R.id.re_back, "field 'reBack'", RelativeLayout.class);
    // The field reTitle is looked up under the id v.
    target.reTitle = Utils.findRequiredViewAsType(source, R.id.v, "field 'reTitle'", RelativeLayout.class);
    target.rePreDay = Utils.findRequiredViewAsType(source, R.id.re_preday, "field 'rePreDay'", RelativeLayout.class);
    target.reNextDay = Utils.findRequiredViewAsType(source, R.id.re_nextday, "field 'reNextDay'", RelativeLayout.class);
    target.reRight = Utils.findRequiredViewAsType(source, R.id.re_right, "field 'reRight'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NewsTodayMasterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to each view the constructor bound.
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
  }
}
