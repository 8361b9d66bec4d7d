/*
 * Binds and releases the fragment's @BindView fields for Butter Knife. The constructor finds each
 * view in the inflated layout by id and assigns it to the matching field, and unbind sets those
 * fields back to null.
 */
package com.ft.common.weidght.commonview.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.commonview.item.CommonItemGridThreeColomnsView;
import com.ft.common.weidght.commonview.item.CommonItemGridTwoColomnsAlignView;
import com.ft.common.weidght.commonview.item.CommonItemGridTwoColomnsWaterFallView;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.slcommon.R;

public class CommonIconTabsIndexFragment_ViewBinding implements Unbinder {
  private CommonIconTabsIndexFragment target;

  /**
   * Each lookup throws, naming the field, if the id is missing from the source view or has another
   * type, so layout ids and field types must stay in step with the annotations.
   */
  public CommonIconTabsIndexFragment_ViewBinding(CommonIconTabsIndexFragment target, View source) {
    this.target = target;

    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    target.twocolomnwaterfallview = Utils.findRequiredViewAsType(source, R.id.twocolomnwaterfallview, "field 'twocolomnwaterfallview'", CommonItemGridTwoColomnsWaterFallView.class);
    target.twocolomnalignview = Utils.findRequiredViewAsType(source, R.id.twocolomnalignview, "field 'twocolomnalignview'", CommonItemGridTwoColomnsAlignView.class);
    target.threecolomnview = Utils.findRequiredViewAsType(source, R.id.threecolomnview, "field 'threecolomnview'", CommonItemGridThreeColomnsView.class);
  }

  @Override
  public void unbind() {
    CommonIconTabsIndexFragment target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linContent = null;
    target.vLine = null;
    target.refreshlayout = null;
    target.twocolomnwaterfallview = null;
    target.twocolomnalignview = null;
    target.threecolomnview = null;
  }
}
