/*
 * Connects each view field of the search-result detail activity to the view with the matching id
 * in a source view, and clears those fields again on unbind. The one-argument constructor uses the
 * window's decor view as the source. Each lookup passes a description of the field it fills, and
 * the typed lookups also give the expected class.
 */
package com.ft.home.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.detail.weight.ChoicenessMessageView;
import com.ft.common.detail.weight.WriteMessageBottomView;
import com.ft.common.web.CommonWebView;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.home.R;

public class JySearchResultDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null to mark the bindings as cleared.
   */
  private JySearchResultDetailActivity target;

  public JySearchResultDetailActivity_ViewBinding(JySearchResultDetailActivity target) {
    // The window's decor view is searched, so the activity's content view must already be set when
    // binding happens.
    this(target, target.getWindow().getDecorView());
  }

  public JySearchResultDetailActivity_ViewBinding(JySearchResultDetailActivity target,
      View source) {
    this.target = target;

    // Each field is looked up by its id; note that reTitle is found under the id v.
    target.messageview = Utils.findRequiredViewAsType(source, R.id.messageview, "field 'messageview'", ChoicenessMessageView.class);
    target.writemessageview = Utils.findRequiredViewAsType(source, R.id.writemessageview, "field 'writemessageview'", WriteMessageBottomView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CommonWebView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
    // Both spacer fields are plain View, so their lookups do no type check.
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_detail_title = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'tv_detail_title'", TextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.reBack = Utils.findRequiredViewAsType(source, R.id.re_back, "field 'reBack'", RelativeLayout.class);
    target.reTitle = Utils.findRequiredViewAsType(source, R.id.v, "field 'reTitle'", RelativeLayout.class);
    target.tvResource = Utils.findRequiredViewAsType(source, R.id.tv_resource, "field 'tvResource'", TextView.class);
    target.recyListReading = Utils.findRequiredViewAsType(source, R.id.recy_list_reading, "field 'recyListReading'", RecyclerView.class);
    target.linRelatedReading = Utils.findRequiredViewAsType(source, R.id.lin_related_reading, "field 'linRelatedReading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JySearchResultDetailActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.messageview = null;
    target.writemessageview = null;
    target.webview = null;
    target.refreshlayout = null;
    target.scrollView = null;
    target.flVideoContainer = null;
    target.vBt = null;
    target.vBt1 = null;
    target.tvTitle = null;
    target.tv_detail_title = null;
    target.ivTitle = null;
    target.reBack = null;
    target.reTitle = null;
    target.tvResource = null;
    target.recyListReading = null;
    target.linRelatedReading = null;
  }
}
