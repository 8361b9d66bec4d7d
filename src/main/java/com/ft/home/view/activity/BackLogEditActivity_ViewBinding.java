/*
 * Connects the views of BackLogEditActivity to its fields by id and sends clicks on the six
 * clickable views to onViewClicked. Each clickable view is also kept in a private field, so that
 * unbind can remove its listener; unbind then nulls every field that the constructor set. Clicks
 * pass through ButterKnife's debouncing listener, so a quick second tap is dropped. unbind may be
 * called only once; a second call throws.
 */
package com.ft.home.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.common.weidght.ContainsEmojiEditText;
import com.ft.home.R;
import com.ft.home.widget.view.DateTimePickerView;

public class BackLogEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind is detected.
   */
  private BackLogEditActivity target;

  /**
   * Kept only so that unbind can detach the click listeners.
   */
  private View viewImageBalck;
  private View viewTvOk;
  private View viewRelaStartDate;
  private View viewRelaChongfu;
  private View viewRelaRemind;
  private View viewTvDelete;

  /**
   * Uses the window's decor view as the root for all lookups.
   */
  public BackLogEditActivity_ViewBinding(BackLogEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BackLogEditActivity_ViewBinding(final BackLogEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field when the id is missing, so every
    // bound id must exist in the layout set before binding.
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    view = Utils.findRequiredView(source, R.id.image_balck, "field 'imageBalck' and method 'onViewClicked'");
    target.imageBalck = Utils.castView(view, R.id.image_balck, "field 'imageBalck'", ImageView.class);
    viewImageBalck = view;
    // Each listener forwards the clicked view, which lets onViewClicked branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    viewTvOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.rContent = Utils.findRequiredViewAsType(source, R.id.r_content, "field 'rContent'", RelativeLayout.class);
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", ContainsEmojiEditText.class);
    target.switchDate = Utils.findRequiredViewAsType(source, R.id.switch_date, "field 'switchDate'", Switch.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.imageJiantou1 = Utils.findRequiredViewAsType(source, R.id.image_jiantou1, "field 'imageJiantou1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rela_startDate, "field 'relaStartDate' and method 'onViewClicked'");
    target.relaStartDate = Utils.castView(view, R.id.rela_startDate, "field 'relaStartDate'", RelativeLayout.class);
    viewRelaStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dateTimePickerView = Utils.findRequiredViewAsType(source, R.id.datePickerView, "field 'dateTimePickerView'", DateTimePickerView.class);
    target.linDate = Utils.findRequiredViewAsType(source, R.id.lin_date, "field 'linDate'", LinearLayout.class);
    target.tvCf = Utils.findRequiredViewAsType(source, R.id.tv_cf, "field 'tvCf'", TextView.class);
    target.imageJiantou2 = Utils.findRequiredViewAsType(source, R.id.image_jiantou2, "field 'imageJiantou2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rela_chongfu, "field 'relaChongfu' and method 'onViewClicked'");
    target.relaChongfu = Utils.castView(view, R.id.rela_chongfu, "field 'relaChongfu'", RelativeLayout.class);
    viewRelaChongfu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.imageJiantou3 = Utils.findRequiredViewAsType(source, R.id.image_jiantou3, "field 'imageJiantou3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rela_remind, "field 'relaRemind' and method 'onViewClicked'");
    target.relaRemind = Utils.castView(view, R.id.rela_remind, "field 'relaRemind'", RelativeLayout.class);
    viewRelaRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBei = Utils.findRequiredViewAsType(source, R.id.tv_bei, "field 'tvBei'", TextView.class);
    target.editBeizhu = Utils.findRequiredViewAsType(source, R.id.edit_beizhu, "field 'editBeizhu'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BackLogEditActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBt = null;
    target.imageBalck = null;
    target.tvOk = null;
    target.rContent = null;
    target.editTitle = null;
    target.switchDate = null;
    target.tvDate = null;
    target.imageJiantou1 = null;
    target.relaStartDate = null;
    target.dateTimePickerView = null;
    target.linDate = null;
    target.tvCf = null;
    target.imageJiantou2 = null;
    target.relaChongfu = null;
    target.tvRemind = null;
    target.imageJiantou3 = null;
    target.relaRemind = null;
    target.tvBei = null;
    target.editBeizhu = null;
    target.tvDelete = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    viewImageBalck.setOnClickListener(null);
    viewImageBalck = null;
    viewTvOk.setOnClickListener(null);
    viewTvOk = null;
    viewRelaStartDate.setOnClickListener(null);
    viewRelaStartDate = null;
    viewRelaChongfu.setOnClickListener(null);
    viewRelaChongfu = null;
    viewRelaRemind.setOnClickListener(null);
    viewRelaRemind = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
  }
}
