/*
 * Wires the views of a CalendarActivity layout into the activity's fields and later clears them.
 * The constructor looks up each id under a root view and stores the typed result in the field of
 * the same name on the target. unbind drops its own reference to the target first and then nulls
 * every field. A binding can be unbound only once: after unbind its target is null, so a second
 * call throws.
 */
package com.ft.home.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.home.R;
import com.ft.home.widget.calendar.weiget.CalendarView;
import com.ft.home.widget.calendar.weiget.WeekView;

/**
 * Writes the activity's view fields directly, so none of those fields can be private. This binding
 * holds the only reference to its target between construction and unbind.
 */
public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  /**
   * Searches from the window's decor view, so every bound id must exist somewhere in the
   * activity's content. The lookups run immediately, so the layout must already be set when this
   * constructor is called.
   */
  public CalendarActivity_ViewBinding(CalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws IllegalStateException naming the field if the id is absent,
   * and the AsType variant also throws if the view cannot be cast. Because the assignments run in
   * sequence, a failure partway leaves the earlier fields assigned.
   */
  public CalendarActivity_ViewBinding(CalendarActivity target, View source) {
    this.target = target;

    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.weekview = Utils.findRequiredViewAsType(source, R.id.weekview, "field 'weekview'", WeekView.class);
    target.calendarview = Utils.findRequiredViewAsType(source, R.id.calendarview, "field 'calendarview'", CalendarView.class);
    target.tvZlYear = Utils.findRequiredViewAsType(source, R.id.tv_zl_year, "field 'tvZlYear'", TextView.class);
    target.tvZlDay = Utils.findRequiredViewAsType(source, R.id.tv_zl_day, "field 'tvZlDay'", TextView.class);
    target.tvZlContent = Utils.findRequiredViewAsType(source, R.id.tv_zl_content, "field 'tvZlContent'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // view_line, vBt, vBt1, viewLeft, viewRight, viewLine1 and viewLine2 are kept as plain View.
    // No cast is done for them, so any view type under those ids is accepted.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.re_hl = Utils.findRequiredViewAsType(source, R.id.re_hl, "field 're_hl'", RelativeLayout.class);
    target.tv_hl_year = Utils.findRequiredViewAsType(source, R.id.tv_hl_year, "field 'tv_hl_year'", TextView.class);
    target.tv_info_hl = Utils.findRequiredViewAsType(source, R.id.tv_info_hl, "field 'tv_info_hl'", TextView.class);
    target.lin_recylist = Utils.findRequiredViewAsType(source, R.id.lin_recylist, "field 'lin_recylist'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
    target.viewLeft = Utils.findRequiredView(source, R.id.view_left, "field 'viewLeft'");
    target.tvZang = Utils.findRequiredViewAsType(source, R.id.tv_zang, "field 'tvZang'", TextView.class);
    target.rZang = Utils.findRequiredViewAsType(source, R.id.r_zang, "field 'rZang'", RelativeLayout.class);
    target.viewRight = Utils.findRequiredView(source, R.id.view_right, "field 'viewRight'");
    target.tvYin = Utils.findRequiredViewAsType(source, R.id.tv_yin, "field 'tvYin'", TextView.class);
    target.rYin = Utils.findRequiredViewAsType(source, R.id.r_yin, "field 'rYin'", RelativeLayout.class);
    target.reBack = Utils.findRequiredViewAsType(source, R.id.re_back, "field 'reBack'", RelativeLayout.class);
    target.tvMaster = Utils.findRequiredViewAsType(source, R.id.tv_master, "field 'tvMaster'", TextView.class);
    target.reYear = Utils.findRequiredViewAsType(source, R.id.re_year, "field 'reYear'", RelativeLayout.class);
    target.reAsk = Utils.findRequiredViewAsType(source, R.id.re_ask, "field 'reAsk'", RelativeLayout.class);
    target.reMaster = Utils.findRequiredViewAsType(source, R.id.re_master, "field 'reMaster'", RelativeLayout.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.tvCustom1 = Utils.findRequiredViewAsType(source, R.id.tv_custom1, "field 'tvCustom1'", TextView.class);
    target.tvCustom2 = Utils.findRequiredViewAsType(source, R.id.tv_custom2, "field 'tvCustom2'", TextView.class);
    target.reCustom = Utils.findRequiredViewAsType(source, R.id.re_custom, "field 'reCustom'", RelativeLayout.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.tvWhiteDay = Utils.findRequiredViewAsType(source, R.id.tv_white_day, "field 'tvWhiteDay'", TextView.class);
    target.tvSee = Utils.findRequiredViewAsType(source, R.id.tv_see, "field 'tvSee'", TextView.class);
    target.reWhiteDay = Utils.findRequiredViewAsType(source, R.id.re_white_day, "field 'reWhiteDay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared. The fields can still be
    // nulled through the local, while any repeated call hits the null check and fails fast.
    CalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so the activity no longer references its layout. Any
    // activity code that reads these fields after unbind sees null.
    target.tvYear = null;
    target.weekview = null;
    target.calendarview = null;
    target.tvZlYear = null;
    target.tvZlDay = null;
    target.tvZlContent = null;
    target.recyclerview = null;
    target.view_line = null;
    target.re_hl = null;
    target.tv_hl_year = null;
    target.tv_info_hl = null;
    target.lin_recylist = null;
    target.scroll = null;
    target.vBt = null;
    target.vBt1 = null;
    target.viewLeft = null;
    target.tvZang = null;
    target.rZang = null;
    target.viewRight = null;
    target.tvYin = null;
    target.rYin = null;
    target.reBack = null;
    target.tvMaster = null;
    target.reYear = null;
    target.reAsk = null;
    target.reMaster = null;
    target.viewLine1 = null;
    target.tvCustom1 = null;
    target.tvCustom2 = null;
    target.reCustom = null;
    target.viewLine2 = null;
    target.tvWhiteDay = null;
    target.tvSee = null;
    target.reWhiteDay = null;
  }
}
