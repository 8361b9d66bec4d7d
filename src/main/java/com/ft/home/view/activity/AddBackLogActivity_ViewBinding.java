/*
 * Binds AddBackLogActivity's annotated fields to views found in a root view and routes clicks on
 * five views to onViewClicked. The constructor must run after the layout is inflated, since every
 * lookup is required. unbind reverses the work once, nulling the activity's fields and removing
 * the listeners, and a second call throws.
 */
package com.ft.home.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.common.weidght.ContainsEmojiEditText;
import com.ft.home.R;
import com.ft.home.widget.view.DateTimePickerView;

public class AddBackLogActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are gone.
   */
  private AddBackLogActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View imageBalckView;
  private View tvOkView;
  private View relaStartDateView;
  private View relaChongfuView;
  private View relaRemindView;

  public AddBackLogActivity_ViewBinding(AddBackLogActivity target) {
    // Uses the window's decor view as root, so it only works after setContentView has inflated the
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddBackLogActivity_ViewBinding(final AddBackLogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.image_balck, "field 'imageBalck' and method 'onViewClicked'");
    target.imageBalck = Utils.castView(view, R.id.image_balck, "field 'imageBalck'", ImageView.class);
    imageBalckView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, then
    // forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", ContainsEmojiEditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_startDate, "field 'relaStartDate' and method 'onViewClicked'");
    target.relaStartDate = Utils.castView(view, R.id.rela_startDate, "field 'relaStartDate'", RelativeLayout.class);
    relaStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_chongfu, "field 'relaChongfu' and method 'onViewClicked'");
    target.relaChongfu = Utils.castView(view, R.id.rela_chongfu, "field 'relaChongfu'", RelativeLayout.class);
    relaChongfuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_remind, "field 'relaRemind' and method 'onViewClicked'");
    target.relaRemind = Utils.castView(view, R.id.rela_remind, "field 'relaRemind'", RelativeLayout.class);
    relaRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editBeizhu = Utils.findRequiredViewAsType(source, R.id.edit_beizhu, "field 'editBeizhu'", ContainsEmojiEditText.class);
    target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
    target.tvCf = Utils.findRequiredViewAsType(source, R.id.tv_cf, "field 'tvCf'", TextView.class);
    // switch_date and lin_date are not bound here; initView finds them with findViewById.
    target.dateTimePickerView = Utils.findRequiredViewAsType(source, R.id.datePickerView, "field 'dateTimePickerView'", DateTimePickerView.class);
  }

  @Override
  public void unbind() {
    AddBackLogActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view tree.
    target.imageBalck = null;
    target.tvOk = null;
    target.editTitle = null;
    target.tvDate = null;
    target.relaStartDate = null;
    target.relaChongfu = null;
    target.relaRemind = null;
    target.editBeizhu = null;
    target.tvRemind = null;
    target.tvCf = null;
    target.dateTimePickerView = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference
    // target.
    imageBalckView.setOnClickListener(null);
    imageBalckView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    relaStartDateView.setOnClickListener(null);
    relaStartDateView = null;
    relaChongfuView.setOnClickListener(null);
    relaChongfuView = null;
    relaRemindView.setOnClickListener(null);
    relaRemindView = null;
  }
}
