/*
 * Looks up the views of WenWenActivity's layout under a source view, stores them in the activity's
 * fields, and routes clicks on four of them to the activity's onViewClicked. All lookups run in
 * the constructor. A required lookup throws an exception naming the field if its id is absent, and
 * the cast lookups also throw on a wrong view type. The four clickable views are also kept in this
 * object's own fields, so unbind can detach their listeners after it has nulled the activity's
 * fields.
 */
package com.ft.asks.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.asks.R;
import com.ft.common.weidght.ContainsEmojiEditText;
import com.ft.common.weidght.ptr.BPRefreshLayout;

public class WenWenActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and a repeated unbind is detected that way.
   */
  private WenWenActivity target;

  /**
   * This field and the three below exist only so unbind can remove the click listeners, because
   * the activity's copies are nulled first.
   */
  private View imageBalckClickView;

  private View imageQuestionListClickView;

  private View relaInputClickView;

  private View btnOkClickView;

  /**
   * Uses the window's decor view as the search root and looks up at once, so the activity's
   * content view must already be set when this runs.
   */
  public WenWenActivity_ViewBinding(WenWenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WenWenActivity_ViewBinding(final WenWenActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error message if the id is missing; the found view is
    // then cast to ImageView and kept for unbind.
    view = Utils.findRequiredView(source, R.id.image_balck, "field 'imageBalck' and method 'onViewClicked'");
    target.imageBalck = Utils.castView(view, R.id.image_balck, "field 'imageBalck'", ImageView.class);
    imageBalckClickView = view;
    // The library's debouncing listener drops a click that follows another in quick succession.
    // All four handlers forward to the same onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.recyListFenlei = Utils.findRequiredViewAsType(source, R.id.recy_list_fenlei, "field 'recyListFenlei'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_questionList, "field 'imageQuestionList' and method 'onViewClicked'");
    target.imageQuestionList = Utils.castView(view, R.id.image_questionList, "field 'imageQuestionList'", TextView.class);
    imageQuestionListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_input, "field 'relaInput' and method 'onViewClicked'");
    target.relaInput = Utils.castView(view, R.id.rela_input, "field 'relaInput'", RelativeLayout.class);
    relaInputClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyListTishi = Utils.findRequiredViewAsType(source, R.id.recy_list_tishi, "field 'recyListTishi'", RecyclerView.class);
    target.relaTanchu = Utils.findRequiredViewAsType(source, R.id.rela_tanchu, "field 'relaTanchu'", LinearLayout.class);
    target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", ContainsEmojiEditText.class);
    target.rela_title = Utils.findRequiredViewAsType(source, R.id.rela_title, "field 'rela_title'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
    // vBt and vBt1 are bound as plain View with no cast, so a view of any type with these ids is
    // accepted.
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    WenWenActivity target = this.target;
    // A second call finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.webview = null;

    // The listeners hold the activity through the captured target, so clearing them drops that
    // reference from the views.
    imageBalckClickView.setOnClickListener(null);
    imageBalckClickView = null;
    imageQuestionListClickView.setOnClickListener(null);
    imageQuestionListClickView = null;
    relaInputClickView.setOnClickListener(null);
    relaInputClickView = null;
    btnOkClickView.setOnClickListener(null);
    btnOkClickView = null;
  }
}
