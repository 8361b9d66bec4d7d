/*
 * Connects the activity's annotated fields to views found by id in its layout and routes clicks on
 * the order and registration views to onViewClicked; unbind reverses both.
 */
package com.ft.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.common.detail.weight.WriteMessageBottomView;
import com.ft.common.weidght.indicator.BpTabIndicator2;
import com.ft.course.R;
import com.google.android.material.appbar.AppBarLayout;

public class CurriculumSystemMain_NewActivity_ViewBinding implements Unbinder {
  private CurriculumSystemMain_NewActivity target;

  /**
   * Kept so unbind can detach the click listeners it set.
   */
  private View imgOrderClickView;
  private View imageBaomingClickView;

  public CurriculumSystemMain_NewActivity_ViewBinding(CurriculumSystemMain_NewActivity target) {
    // Uses the window's decor view as the root, so it works only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public CurriculumSystemMain_NewActivity_ViewBinding(final CurriculumSystemMain_NewActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class raises an exception naming the field.
    target.imgCurriculum = Utils.findRequiredViewAsType(source, R.id.img_curriculum, "field 'imgCurriculum'", ImageView.class);
    target.tvNameCurriculum = Utils.findRequiredViewAsType(source, R.id.tv_name_curriculum, "field 'tvNameCurriculum'", TextView.class);
    target.tvTeachernameCurriculum = Utils.findRequiredViewAsType(source, R.id.tv_teachername_curriculum, "field 'tvTeachernameCurriculum'", TextView.class);
    target.relaRight = Utils.findRequiredViewAsType(source, R.id.rela_right, "field 'relaRight'", LinearLayout.class);
    // The order view serves as both a field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.img_order, "field 'imgOrder' and method 'onViewClicked'");
    target.imgOrder = Utils.castView(view, R.id.img_order, "field 'imgOrder'", ImageView.class);
    imgOrderClickView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_allNum, "field 'tvAllNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_baoming, "field 'imageBaoming' and method 'onViewClicked'");
    target.imageBaoming = Utils.castView(view, R.id.image_baoming, "field 'imageBaoming'", ImageView.class);
    imageBaomingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // No click is bound here; its listener is set in initView.
    target.imageShre = Utils.findRequiredViewAsType(source, R.id.image_share, "field 'imageShre'", ImageView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.writemessageview = Utils.findRequiredViewAsType(source, R.id.writemessageview, "field 'writemessageview'", WriteMessageBottomView.class);
    target.v_toolbar_small_mask = Utils.findRequiredView(source, R.id.v_toolbar_small_mask, "field 'v_toolbar_small_mask'");
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BpTabIndicator2.class);
  }

  /**
   * A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    CurriculumSystemMain_NewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCurriculum = null;
    target.tvNameCurriculum = null;
    target.tvTeachernameCurriculum = null;
    target.relaRight = null;
    target.imgOrder = null;
    target.tvAllNum = null;
    target.imageBaoming = null;
    target.vBt = null;
    target.vBt1 = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.imageShre = null;
    target.appbar = null;
    target.ivBg = null;
    target.writemessageview = null;
    target.v_toolbar_small_mask = null;
    target.tablayout = null;

    // Listeners are removed so the views no longer refer back to the activity.
    imgOrderClickView.setOnClickListener(null);
    imgOrderClickView = null;
    imageBaomingClickView.setOnClickListener(null);
    imageBaomingClickView = null;
  }
}
