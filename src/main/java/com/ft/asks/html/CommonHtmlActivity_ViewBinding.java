/*
 * Connects CommonHtmlActivity to its layout. The constructor finds each bound view by id, casts it
 * to the field's type and stores it on the activity, and it routes both title bar images to
 * onViewClicked. unbind reverses this only once, nulling the fields and removing the two click
 * listeners.
 */
package com.ft.asks.html;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.asks.R;

public class CommonHtmlActivity_ViewBinding implements Unbinder {
  private CommonHtmlActivity target;

  private View imageBalckView;
  private View imageShreView;

  public CommonHtmlActivity_ViewBinding(CommonHtmlActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CommonHtmlActivity_ViewBinding(final CommonHtmlActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is not in the layout, and the quoted text names the
    // field in that error.
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.image_balck, "field 'imageBalck' and method 'onViewClicked'");
    target.imageBalck = Utils.castView(view, R.id.image_balck, "field 'imageBalck'", ImageView.class);
    // The image view is kept here so unbind can remove its listener after the target's fields are
    // nulled.
    imageBalckView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_shre, "field 'imageShre' and method 'onViewClicked'");
    target.imageShre = Utils.castView(view, R.id.image_shre, "field 'imageShre'", ImageView.class);
    imageShreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rContent = Utils.findRequiredViewAsType(source, R.id.r_content, "field 'rContent'", RelativeLayout.class);
    target.relaTitle = Utils.findRequiredViewAsType(source, R.id.rela_title, "field 'relaTitle'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    CommonHtmlActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBt = null;
    target.vBt1 = null;
    target.tvTitle = null;
    target.imageBalck = null;
    target.imageShre = null;
    target.rContent = null;
    target.relaTitle = null;
    target.webview = null;

    imageBalckView.setOnClickListener(null);
    imageBalckView = null;
    imageShreView.setOnClickListener(null);
    imageShreView = null;
  }
}
