/*
 * Binds each view field of GongXiuMoreDetailActivity by id, using the required-view lookups so a
 * missing or wrongly typed view fails at bind time, and routes clicks on the sign-up view to
 * onViewClicked through a debouncing listener. unbind nulls those fields, detaches the click
 * listener, and throws if it is called a second time.
 */
package com.ft.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.common.web.CommonWebView;
import com.ft.course.R;

public class GongXiuMoreDetailActivity_ViewBinding implements Unbinder {
  private GongXiuMoreDetailActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View tvBaoMingView;

  public GongXiuMoreDetailActivity_ViewBinding(GongXiuMoreDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GongXiuMoreDetailActivity_ViewBinding(final GongXiuMoreDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvGxName = Utils.findRequiredViewAsType(source, R.id.tv_gxName, "field 'tvGxName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_baoMing, "field 'tvBaoMing' and method 'onViewClicked'");
    target.tvBaoMing = Utils.castView(view, R.id.tv_baoMing, "field 'tvBaoMing'", TextView.class);
    tvBaoMingView = view;
    // The debouncing listener filters rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CommonWebView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    GongXiuMoreDetailActivity target = this.target;
    // A cleared target marks the bindings as already released, so a repeated unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGxName = null;
    target.tvBaoMing = null;
    target.recyview = null;
    target.ivImg = null;
    target.webview = null;
    target.tvContent = null;

    tvBaoMingView.setOnClickListener(null);
    tvBaoMingView = null;
  }
}
