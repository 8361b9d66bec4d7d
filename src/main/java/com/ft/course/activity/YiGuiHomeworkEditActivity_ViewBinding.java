/*
 * Connects each view field of YiGuiHomeworkEditActivity to its view in the layout, and clears them
 * on unbind. The one-argument constructor uses the activity's window decor view as the root to
 * search. A missing id stops binding with an error that names the field, and typed lookups also
 * check the view's class. unbind nulls every field and its own target, so calling it twice throws.
 */
package com.ft.course.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.course.R;

public class YiGuiHomeworkEditActivity_ViewBinding implements Unbinder {
  private YiGuiHomeworkEditActivity target;

  public YiGuiHomeworkEditActivity_ViewBinding(YiGuiHomeworkEditActivity target) {
    // The decor view holds the content only after the layout is set, so binding must follow
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public YiGuiHomeworkEditActivity_ViewBinding(YiGuiHomeworkEditActivity target, View source) {
    this.target = target;

    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    target.imageBalck = Utils.findRequiredViewAsType(source, R.id.image_balck, "field 'imageBalck'", ImageView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
    target.rTitle = Utils.findRequiredViewAsType(source, R.id.r_title, "field 'rTitle'", RelativeLayout.class);
    target.relaTitle = Utils.findRequiredViewAsType(source, R.id.rela_title, "field 'relaTitle'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ivAddyigui = Utils.findRequiredViewAsType(source, R.id.iv_addyigui, "field 'ivAddyigui'", ImageView.class);
  }

  @Override
  public void unbind() {
    YiGuiHomeworkEditActivity target = this.target;
    // A cleared binding has a null target, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first so the binding counts as used up before the view fields are
    // cleared.
    this.target = null;

    target.vBt = null;
    target.vBt1 = null;
    target.editTitle = null;
    target.imageBalck = null;
    target.tvDone = null;
    target.rTitle = null;
    target.relaTitle = null;
    target.recyclerview = null;
    target.ivAddyigui = null;
  }
}
