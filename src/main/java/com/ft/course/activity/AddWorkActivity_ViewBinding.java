/*
 * ButterKnife binding for AddWorkActivity. It finds both edit fields by id in the given root and
 * fails if either is missing or of another type. unbind clears them and throws on a second call.
 */
package com.ft.course.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.common.weidght.ContainsEmojiEditText;
import com.ft.course.R;

public class AddWorkActivity_ViewBinding implements Unbinder {
  private AddWorkActivity target;

  public AddWorkActivity_ViewBinding(AddWorkActivity target) {
    // With no root given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AddWorkActivity_ViewBinding(AddWorkActivity target, View source) {
    this.target = target;

    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_Name, "field 'editName'", ContainsEmojiEditText.class);
    target.editMiaoshu = Utils.findRequiredViewAsType(source, R.id.edit_miaoshu, "field 'editMiaoshu'", ContainsEmojiEditText.class);
  }

  @Override
  public void unbind() {
    AddWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.editMiaoshu = null;
  }
}
