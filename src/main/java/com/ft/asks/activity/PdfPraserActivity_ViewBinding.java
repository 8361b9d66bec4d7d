/*
 * Binds PdfPraserActivity's relaTitle, vBt and vBt1 fields to their views. The one-argument
 * constructor searches the window's decor view, and unbind nulls the fields again.
 */
package com.ft.asks.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.asks.R;

public class PdfPraserActivity_ViewBinding implements Unbinder {
  private PdfPraserActivity target;

  public PdfPraserActivity_ViewBinding(PdfPraserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PdfPraserActivity_ViewBinding(PdfPraserActivity target, View source) {
    this.target = target;

    target.relaTitle = Utils.findRequiredViewAsType(source, R.id.rela_title, "field 'relaTitle'", LinearLayout.class);
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
  }

  @Override
  public void unbind() {
    PdfPraserActivity target = this.target;
    // A second unbind throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relaTitle = null;
    target.vBt = null;
    target.vBt1 = null;
  }
}
