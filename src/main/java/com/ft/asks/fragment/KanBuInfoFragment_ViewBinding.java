/*
 * Generated ButterKnife binder for KanBuInfoFragment: the constructor finds the four tile views,
 * casts each to LinearLayout into the fragment's field and gives each a debounced click listener.
 * Every listener forwards to onViewClicked(View), which tells the tiles apart by id. Each view is
 * also kept in its own field so unbind can detach its listener later. unbind nulls the fragment's
 * fields and those views and may run only once.
 */
package com.ft.asks.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.asks.R;

public class KanBuInfoFragment_ViewBinding implements Unbinder {
  private KanBuInfoFragment target;

  /**
   * Kept only so unbind can remove this tile's click listener; the other three view fields serve
   * the same role for their tiles.
   */
  private View view2131427835;

  private View view2131427831;

  private View view2131427823;

  private View view2131427845;

  public KanBuInfoFragment_ViewBinding(final KanBuInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the layout lacks
    // this id, so layout and annotations must stay in sync.
    view = Utils.findRequiredView(source, R.id.lin_shouji, "field 'linShouji' and method 'onViewClicked'");
    target.linShouji = Utils.castView(view, R.id.lin_shouji, "field 'linShouji'", LinearLayout.class);
    view2131427835 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not send the request
    // or start the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_niansong, "field 'linNiansong' and method 'onViewClicked'");
    target.linNiansong = Utils.castView(view, R.id.lin_niansong, "field 'linNiansong'", LinearLayout.class);
    view2131427831 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_faxiang, "field 'linFaxiang' and method 'onViewClicked'");
    target.linFaxiang = Utils.castView(view, R.id.lin_faxiang, "field 'linFaxiang'", LinearLayout.class);
    view2131427823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_yingxiang, "field 'linYingxiang' and method 'onViewClicked'");
    target.linYingxiang = Utils.castView(view, R.id.lin_yingxiang, "field 'linYingxiang'", LinearLayout.class);
    view2131427845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KanBuInfoFragment target = this.target;
    // A cleared target marks the binder as spent, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linShouji = null;
    target.linNiansong = null;
    target.linFaxiang = null;
    target.linYingxiang = null;

    view2131427835.setOnClickListener(null);
    view2131427835 = null;
    view2131427831.setOnClickListener(null);
    view2131427831 = null;
    view2131427823.setOnClickListener(null);
    view2131427823 = null;
    view2131427845.setOnClickListener(null);
    view2131427845 = null;
  }
}
