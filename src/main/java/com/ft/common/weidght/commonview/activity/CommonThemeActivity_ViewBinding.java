/*
 * Fills the view fields of CommonThemeActivity by looking up each layout id in a source view, and
 * clears them again on unbind. The constructor looks up every id and stores the result in the
 * matching field. Utils.findRequiredView and findRequiredViewAsType fail with an exception naming
 * the field when an id is missing or, for the typed form, when the view has the wrong class.
 * unbind nulls every field and the stored target, so it can run only once per binding.
 */
package com.ft.common.weidght.commonview.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.commonview.item.CommonItemGridThreeColomnsView;
import com.ft.common.weidght.commonview.item.CommonItemGridTwoColomnsAlignView;
import com.ft.common.weidght.commonview.item.CommonItemGridTwoColomnsWaterFallView;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.slcommon.R;

public class CommonThemeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; it is set to null on unbind and serves as the marker
   * that the bindings are already cleared.
   */
  private CommonThemeActivity target;

  public CommonThemeActivity_ViewBinding(CommonThemeActivity target) {
    // The window's decor view is the root of the whole window, so the lookups reach the layout set
    // by setContentView; that call must come before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public CommonThemeActivity_ViewBinding(CommonThemeActivity target, View source) {
    this.target = target;

    // vBt and vBt1 are plain View fields, so they are looked up without a class check; every other
    // field goes through findRequiredViewAsType, which also checks the view's class.
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
    target.reVbt = Utils.findRequiredViewAsType(source, R.id.re_vbt, "field 'reVbt'", RelativeLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.reBack = Utils.findRequiredViewAsType(source, R.id.re_back, "field 'reBack'", RelativeLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tv_theme_title = Utils.findRequiredViewAsType(source, R.id.tv_theme_title, "field 'tv_theme_title'", TextView.class);
    target.reSearch = Utils.findRequiredViewAsType(source, R.id.re_search, "field 'reSearch'", RelativeLayout.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    target.tvEditOrder = Utils.findRequiredViewAsType(source, R.id.tv_edit_order, "field 'tvEditOrder'", TextView.class);
    target.twocolomnwaterfallview = Utils.findRequiredViewAsType(source, R.id.twocolomnwaterfallview, "field 'twocolomnwaterfallview'", CommonItemGridTwoColomnsWaterFallView.class);
    target.twocolomnalignview = Utils.findRequiredViewAsType(source, R.id.twocolomnalignview, "field 'twocolomnalignview'", CommonItemGridTwoColomnsAlignView.class);
    target.threecolomnview = Utils.findRequiredViewAsType(source, R.id.threecolomnview, "field 'threecolomnview'", CommonItemGridThreeColomnsView.class);
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommonThemeActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view hierarchy, so the views are
    // not kept alive through the activity object after unbind.
    target.vBt = null;
    target.vBt1 = null;
    target.reVbt = null;
    target.ivLeft = null;
    target.reBack = null;
    target.ivSearch = null;
    target.tvEdit = null;
    target.tv_theme_title = null;
    target.reSearch = null;
    target.refreshlayout = null;
    target.tvRefresh = null;
    target.tvEditOrder = null;
    target.twocolomnwaterfallview = null;
    target.twocolomnalignview = null;
    target.threecolomnview = null;
    target.linContent = null;
  }
}
