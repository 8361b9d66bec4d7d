/*
 * Finds the activity's six views by id under a root view (the window's decor view by default),
 * casting the list, the two title containers and the search box to their types. unbind nulls every
 * field and drops the target, so it may run only once; a second call throws IllegalStateException.
 */
package com.ft.course.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.course.R;

public class YiGuiHomeworkChooseYiguiActivity_ViewBinding implements Unbinder {
  private YiGuiHomeworkChooseYiguiActivity target;

  public YiGuiHomeworkChooseYiguiActivity_ViewBinding(
      YiGuiHomeworkChooseYiguiActivity target) {
    // The lookup starts at the decor view, so the content view must be set first; onCreate calls
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public YiGuiHomeworkChooseYiguiActivity_ViewBinding(YiGuiHomeworkChooseYiguiActivity target,
      View source) {
    this.target = target;

    target.recyList = Utils.findRequiredViewAsType(source, R.id.recy_list, "field 'recyList'", RecyclerView.class);
    // The two spacer fields are plain View, so only their presence is checked, not their type.
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
    target.reBack = Utils.findRequiredViewAsType(source, R.id.re_back, "field 'reBack'", RelativeLayout.class);
    target.reRight = Utils.findRequiredViewAsType(source, R.id.re_right, "field 'reRight'", RelativeLayout.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    YiGuiHomeworkChooseYiguiActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyList = null;
    target.vBt = null;
    target.vBt1 = null;
    target.reBack = null;
    target.reRight = null;
    target.editSearch = null;
  }
}
