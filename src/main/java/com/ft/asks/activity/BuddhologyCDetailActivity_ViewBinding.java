/*
 * Links BuddhologyCDetailActivity's four view fields to the views with the matching ids and sets
 * them to null again on unbind.
 */
package com.ft.asks.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.asks.R;
import com.ft.common.detail.weight.ChoicenessMessageView;
import com.ft.common.detail.weight.DetailTitleView;
import com.ft.common.detail.weight.WriteMessageBottomView;
import com.ft.common.web.CommonWebView;

public class BuddhologyCDetailActivity_ViewBinding implements Unbinder {
  private BuddhologyCDetailActivity target;

  public BuddhologyCDetailActivity_ViewBinding(BuddhologyCDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BuddhologyCDetailActivity_ViewBinding(BuddhologyCDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type.
    target.titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleview'", DetailTitleView.class);
    target.messageview = Utils.findRequiredViewAsType(source, R.id.messageview, "field 'messageview'", ChoicenessMessageView.class);
    target.writemessageview = Utils.findRequiredViewAsType(source, R.id.writemessageview, "field 'writemessageview'", WriteMessageBottomView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CommonWebView.class);
  }

  @Override
  public void unbind() {
    BuddhologyCDetailActivity target = this.target;
    // A second unbind throws; target is cleared first, so the binder holds no reference to the
    // activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleview = null;
    target.messageview = null;
    target.writemessageview = null;
    target.webview = null;
  }
}
