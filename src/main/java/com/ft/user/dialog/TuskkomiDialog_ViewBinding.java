/*
 * Connects a TuskkomiDialog's fields and click handling to the views in its window, and releases
 * them again. The constructor looks up each view by id and casts it to the field's type, failing
 * if it is missing. It also attaches debouncing listeners to close and publish that forward clicks
 * to onViewClicked. Those two views are kept so unbind can detach their listeners, and unbind may
 * run only once.
 */
package com.ft.user.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.common.weidght.ContainsEmojiEditText;
import com.ft.user.R;

public class TuskkomiDialog_ViewBinding implements Unbinder {
  private TuskkomiDialog target;

  private View tvCloseView;

  private View tvPublishView;

  @UiThread
  public TuskkomiDialog_ViewBinding(TuskkomiDialog target) {
    // Searches the dialog's decor view, so the content must already be set, which the dialog's
    // constructor does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuskkomiDialog_ViewBinding(final TuskkomiDialog target, View source) {
    this.target = target;

    View view;
    // The description names the field and method that need this view, for the error raised when
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    // Kept so unbind can remove this listener later.
    tvCloseView = view;
    // Debouncing means a rapid double tap on close or publish reaches onViewClicked once rather
    // than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editCurrentContent = Utils.findRequiredViewAsType(source, R.id.edit_currentContent, "field 'editCurrentContent'", ContainsEmojiEditText.class);
    target.editCaodianContent = Utils.findRequiredViewAsType(source, R.id.edit_caodianContent, "field 'editCaodianContent'", ContainsEmojiEditText.class);
    target.editSuggestContent = Utils.findRequiredViewAsType(source, R.id.edit_suggestContent, "field 'editSuggestContent'", ContainsEmojiEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuskkomiDialog target = this.target;
    // A second unbind throws instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call hits the guard above.
    this.target = null;

    target.tvClose = null;
    target.tvPublish = null;
    target.editCurrentContent = null;
    target.editCaodianContent = null;
    target.editSuggestContent = null;

    // The listeners are detached through the stored views, because the dialog's fields were just
    // nulled and no longer reach them.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
  }
}
