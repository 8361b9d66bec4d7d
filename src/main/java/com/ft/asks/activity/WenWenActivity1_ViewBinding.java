/*
 * Connects WenWenActivity1's view fields to the views with the matching ids under a given root
 * view and sends clicks on four of them to onViewClicked. The clickable views are kept so that
 * unbind can remove their listeners after clearing every field.
 */
package com.ft.asks.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.asks.R;
import com.ft.common.weidght.ContainsEmojiEditText;
import com.ft.common.weidght.ptr.BPRefreshLayout;

/**
 * Holds the bound activity until unbind clears it.
 */
public class WenWenActivity1_ViewBinding implements Unbinder {
  private WenWenActivity1 target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View imageBalckView;

  private View imageQuestionListView;

  private View relaInputView;

  private View btnOkView;

  @UiThread
  public WenWenActivity1_ViewBinding(WenWenActivity1 target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WenWenActivity1_ViewBinding(final WenWenActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the id is absent, and
    // castView fails when the view is not the expected type.
    view = Utils.findRequiredView(source, R.id.image_balck, "field 'imageBalck' and method 'onViewClicked'");
    target.imageBalck = Utils.castView(view, R.id.image_balck, "field 'imageBalck'", ImageView.class);
    imageBalckView = view;
    // The debouncing listener drops repeat clicks that come too quickly, so a double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are only looked up and cast to the field's type.
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.recyListFenlei = Utils.findRequiredViewAsType(source, R.id.recy_list_fenlei, "field 'recyListFenlei'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_questionList, "field 'imageQuestionList' and method 'onViewClicked'");
    target.imageQuestionList = Utils.castView(view, R.id.image_questionList, "field 'imageQuestionList'", TextView.class);
    imageQuestionListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_input, "field 'relaInput' and method 'onViewClicked'");
    target.relaInput = Utils.castView(view, R.id.rela_input, "field 'relaInput'", RelativeLayout.class);
    relaInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyListTishi = Utils.findRequiredViewAsType(source, R.id.recy_list_tishi, "field 'recyListTishi'", RecyclerView.class);
    target.relaTanchu = Utils.findRequiredViewAsType(source, R.id.rela_tanchu, "field 'relaTanchu'", LinearLayout.class);
    target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", ContainsEmojiEditText.class);
    target.rela_title = Utils.findRequiredViewAsType(source, R.id.rela_title, "field 'rela_title'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WenWenActivity1 target = this.target;
    // A second call throws, since the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.imageBalck = null;
    target.recyList = null;
    target.recyListFenlei = null;
    target.imageQuestionList = null;
    target.relaInput = null;
    target.recyListTishi = null;
    target.relaTanchu = null;
    target.editInput = null;
    target.rela_title = null;
    target.btnOk = null;
    target.refreshlayout = null;
    target.vBt = null;
    target.vBt1 = null;

    // Listeners are removed so the views no longer call into the activity.
    imageBalckView.setOnClickListener(null);
    imageBalckView = null;
    imageQuestionListView.setOnClickListener(null);
    imageQuestionListView = null;
    relaInputView.setOnClickListener(null);
    relaInputView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
