/*
 * Connects NewsAskAnswerDetailActivity's six view fields by finding each id under a root view and
 * casting the result to the field's declared type, and sets those fields to null on unbind.
 */
package com.ft.home.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.detail.weight.DetailTitleView;
import com.ft.common.web.CommonWebView;
import com.ft.home.R;

public class NewsAskAnswerDetailActivity_ViewBinding implements Unbinder {
  private NewsAskAnswerDetailActivity target;

  public NewsAskAnswerDetailActivity_ViewBinding(NewsAskAnswerDetailActivity target) {
    // Without an explicit root, lookups search the window's decor view, so setContentView must run
    // first, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public NewsAskAnswerDetailActivity_ViewBinding(NewsAskAnswerDetailActivity target, View source) {
    this.target = target;

    // Each lookup puts the target field's name in its error message, so a layout missing one of
    // these ids fails at bind time and names the field.
    target.titleview = Utils.findRequiredViewAsType(source, R.id.titleview, "field 'titleview'", DetailTitleView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CommonWebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.flVideoContainer, "field 'flVideoContainer'", FrameLayout.class);
    target.recyListReading = Utils.findRequiredViewAsType(source, R.id.recy_list_reading, "field 'recyListReading'", RecyclerView.class);
    target.linRelatedReading = Utils.findRequiredViewAsType(source, R.id.lin_related_reading, "field 'linRelatedReading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsAskAnswerDetailActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, any later code that touches them must check for null, as
    // onDestroy does for webview.
    target.titleview = null;
    target.webview = null;
    target.scrollView = null;
    target.flVideoContainer = null;
    target.recyListReading = null;
    target.linRelatedReading = null;
  }
}
