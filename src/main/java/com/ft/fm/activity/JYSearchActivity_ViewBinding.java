/*
 * Finds each JYSearchActivity view by id under a source view and writes it into the matching
 * field, checking its type. No listeners are attached here; the activity sets them itself in
 * initListener. The one-argument constructor uses the window's decor view, so the content view
 * must be set first. unbind nulls all sixteen fields and throws IllegalStateException if it is
 * called again.
 */
package com.ft.fm.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.LineBreakLayout;
import com.ft.fm.R;

public class JYSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private JYSearchActivity target;

  public JYSearchActivity_ViewBinding(JYSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JYSearchActivity_ViewBinding(JYSearchActivity target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view has another type, and the
    // message names the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.lineBreakLayoutHot = Utils.findRequiredViewAsType(source, R.id.lineBreakLayout_hot, "field 'lineBreakLayoutHot'", LineBreakLayout.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.lineBreakLayoutHistory = Utils.findRequiredViewAsType(source, R.id.lineBreakLayout_history, "field 'lineBreakLayoutHistory'", LineBreakLayout.class);
    target.recyclerviewHot = Utils.findRequiredViewAsType(source, R.id.recyclerview_hot, "field 'recyclerviewHot'", RecyclerView.class);
    // reHistory and reHot are kept as plain Views, so only their presence is checked.
    target.reHistory = Utils.findRequiredView(source, R.id.re_history, "field 'reHistory'");
    target.reHot = Utils.findRequiredView(source, R.id.re_hot, "field 'reHot'");
    target.reSearchResult = Utils.findRequiredViewAsType(source, R.id.re_search_result, "field 'reSearchResult'", RelativeLayout.class);
    target.recyclerviewResult = Utils.findRequiredViewAsType(source, R.id.recyclerview_result, "field 'recyclerviewResult'", RecyclerView.class);
    target.reWhole = Utils.findRequiredViewAsType(source, R.id.re_whole, "field 'reWhole'", RelativeLayout.class);
    target.reEditsearch = Utils.findRequiredViewAsType(source, R.id.re_editsearch, "field 'reEditsearch'", RelativeLayout.class);
    target.reEmpty = Utils.findRequiredViewAsType(source, R.id.re_empty, "field 'reEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    JYSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above.
    this.target = null;

    target.ivBack = null;
    target.ivSearch = null;
    target.editSearch = null;
    target.tvHot = null;
    target.lineBreakLayoutHot = null;
    target.tvHistory = null;
    target.imgDelete = null;
    target.lineBreakLayoutHistory = null;
    target.recyclerviewHot = null;
    target.reHistory = null;
    target.reHot = null;
    target.reSearchResult = null;
    target.recyclerviewResult = null;
    target.reWhole = null;
    target.reEditsearch = null;
    target.reEmpty = null;
  }
}
