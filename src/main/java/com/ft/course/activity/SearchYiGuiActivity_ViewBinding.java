/*
 * Assigns each of the search activity's nine view fields from the given root by id, and nulls them
 * all on unbind. The one-argument constructor uses the window's decor view as root, so the content
 * view has to be set before binding. vBt and vBt1 are looked up as plain Views, while the other
 * fields are checked against their declared classes.
 */
package com.ft.course.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.course.R;

public class SearchYiGuiActivity_ViewBinding implements Unbinder {
  private SearchYiGuiActivity target;

  public SearchYiGuiActivity_ViewBinding(SearchYiGuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchYiGuiActivity_ViewBinding(SearchYiGuiActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source; the typed lookups also throw when the
    // view has another class.
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
    target.imageSearch = Utils.findRequiredViewAsType(source, R.id.image_search, "field 'imageSearch'", ImageView.class);
    target.editKeyword = Utils.findRequiredViewAsType(source, R.id.edit_keyword, "field 'editKeyword'", EditText.class);
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'imageClose'", ImageView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.rContent = Utils.findRequiredViewAsType(source, R.id.r_content, "field 'rContent'", RelativeLayout.class);
    target.recylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'recylerview'", RecyclerView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchYiGuiActivity target = this.target;
    // Unbinding twice throws because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBt = null;
    target.vBt1 = null;
    target.imageSearch = null;
    target.editKeyword = null;
    target.imageClose = null;
    target.tvCancle = null;
    target.rContent = null;
    target.recylerview = null;
    target.tvResult = null;
  }
}
