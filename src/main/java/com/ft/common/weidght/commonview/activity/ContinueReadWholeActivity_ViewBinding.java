/*
 * Fills the recyList, tv_title and re_back fields of ContinueReadWholeActivity by looking up their
 * layout ids, and nulls them on unbind. Each lookup checks the view's class and fails with an
 * exception naming the field if the id is missing or the class is wrong.
 */
package com.ft.common.weidght.commonview.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.slcommon.R;

public class ContinueReadWholeActivity_ViewBinding implements Unbinder {
  private ContinueReadWholeActivity target;

  public ContinueReadWholeActivity_ViewBinding(ContinueReadWholeActivity target) {
    // Uses the window's decor view, so setContentView has to run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public ContinueReadWholeActivity_ViewBinding(ContinueReadWholeActivity target, View source) {
    this.target = target;

    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.re_back = Utils.findRequiredViewAsType(source, R.id.re_back, "field 're_back'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ContinueReadWholeActivity target = this.target;
    // target doubles as the cleared marker, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyList = null;
    target.tv_title = null;
    target.re_back = null;
  }
}
