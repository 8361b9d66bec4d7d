/*
 * Connects the fields of NewsVideoDetailActivity to views in its layout and releases them again.
 * The one-argument constructor searches the activity's window decor view, and the two-argument
 * constructor looks up each id under the given root and assigns the result. unbind sets the same
 * twelve fields back to null, and each instance may be unbound only once.
 */
package com.ft.home.view.activity;

import android.view.View;
import android.widget.LinearLayout;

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
import com.ft.video.AliYunVodPlayerSingleView;

public class NewsVideoDetailActivity_ViewBinding implements Unbinder {
  private NewsVideoDetailActivity target;

  public NewsVideoDetailActivity_ViewBinding(NewsVideoDetailActivity target) {
    // Uses the decor view as the search root so every id in the activity's content can be found,
    // which means the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewsVideoDetailActivity_ViewBinding(NewsVideoDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing under source, and the typed
    // variants also throw when the view is not of the expected class, so dropping or retyping one
    // of these ids in the layout breaks the activity at bind time.
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
    target.titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleview'", DetailTitleView.class);
    target.messageview = Utils.findRequiredViewAsType(source, R.id.messageview, "field 'messageview'", ChoicenessMessageView.class);
    target.writemessageview = Utils.findRequiredViewAsType(source, R.id.writemessageview, "field 'writemessageview'", WriteMessageBottomView.class);
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", AliYunVodPlayerSingleView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CommonWebView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.recyListReading = Utils.findRequiredViewAsType(source, R.id.recy_list_reading, "field 'recyListReading'", RecyclerView.class);
    target.linRelatedReading = Utils.findRequiredViewAsType(source, R.id.lin_related_reading, "field 'linRelatedReading'", LinearLayout.class);
    target.tv_theme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tv_theme'", CommonThemeBreakLayout.class);
  }

  @Override
  public void unbind() {
    NewsVideoDetailActivity target = this.target;
    // The check comes before clearing target, so a second unbind finds null and throws instead of
    // nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBt = null;
    target.vBt1 = null;
    target.titleview = null;
    target.messageview = null;
    target.writemessageview = null;
    target.videoview = null;
    target.webview = null;
    target.refreshlayout = null;
    target.scrollView = null;
    target.recyListReading = null;
    target.linRelatedReading = null;
    target.tv_theme = null;
  }
}
