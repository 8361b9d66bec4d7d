/*
 * Binds every view field of DeskTopMediaView to its view in the layout and routes clicks on the
 * three transport buttons to onViewClicked. Each lookup goes through ButterKnife's Utils, which
 * throws if a required id is missing or the view has the wrong type, so the layout must contain
 * all seventeen ids. unbind reverses the work: it clears the fields and detaches the click
 * listeners, and it may be called only once.
 */
package com.ft.fm.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.fm.R;
import com.ft.fm.view.HintScrollingTextView;
import com.ft.fm.view.SlidingFinishLayout;
import com.ft.funcmp3.ThumbSeekBar;

public class DeskTopMediaView_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private DeskTopMediaView target;

  /**
   * The button views are kept so that unbind can remove their click listeners after the activity's
   * fields are cleared.
   */
  private View imageShangView;
  private View imageBofangView;
  private View imageXiaView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public DeskTopMediaView_ViewBinding(DeskTopMediaView target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeskTopMediaView_ViewBinding(final DeskTopMediaView target, View source) {
    this.target = target;

    target.imgMusicBg = Utils.findRequiredViewAsType(source, R.id.img_music_bg, "field 'imgMusicBg'", ImageView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.tvHhss = Utils.findRequiredViewAsType(source, R.id.tv_hhss, "field 'tvHhss'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.linName = Utils.findRequiredViewAsType(source, R.id.lin_name, "field 'linName'", LinearLayout.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", ThumbSeekBar.class);
    // Shared temporary for the three clickable views. Each view is found once, cast into its
    // field, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.image_shang, "field 'imageShang' and method 'onViewClicked'");
    target.imageShang = Utils.castView(view, R.id.image_shang, "field 'imageShang'", ImageView.class);
    imageShangView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_bofang, "field 'imageBofang' and method 'onViewClicked'");
    target.imageBofang = Utils.castView(view, R.id.image_bofang, "field 'imageBofang'", ImageView.class);
    imageBofangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_xia, "field 'imageXia' and method 'onViewClicked'");
    target.imageXia = Utils.castView(view, R.id.image_xia, "field 'imageXia'", ImageView.class);
    imageXiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.relaBottom = Utils.findRequiredViewAsType(source, R.id.rela_bottom, "field 'relaBottom'", RelativeLayout.class);
    target.reControl = Utils.findRequiredViewAsType(source, R.id.re_control, "field 'reControl'", RelativeLayout.class);
    target.bottomTextview = Utils.findRequiredViewAsType(source, R.id.bottom_textview, "field 'bottomTextview'", HintScrollingTextView.class);
    target.linBottomSlidefinish = Utils.findRequiredViewAsType(source, R.id.lin_bottom_slidefinish, "field 'linBottomSlidefinish'", LinearLayout.class);
    target.slidefinishlayout = Utils.findRequiredViewAsType(source, R.id.slidefinishlayout, "field 'slidefinishlayout'", SlidingFinishLayout.class);
  }

  @Override
  public void unbind() {
    DeskTopMediaView target = this.target;
    // A second call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMusicBg = null;
    target.imgCover = null;
    target.viewBottom = null;
    target.tvHhss = null;
    target.tvDay = null;
    target.tvName = null;
    target.tvFrom = null;
    target.linName = null;
    target.seekbar = null;
    target.imageShang = null;
    target.imageBofang = null;
    target.imageXia = null;
    target.relaBottom = null;
    target.reControl = null;
    target.bottomTextview = null;
    target.linBottomSlidefinish = null;
    target.slidefinishlayout = null;

    // The listeners are removed here because these views are still referenced by this object, even
    // after the activity's fields were cleared.
    imageShangView.setOnClickListener(null);
    imageShangView = null;
    imageBofangView.setOnClickListener(null);
    imageBofangView = null;
    imageXiaView.setOnClickListener(null);
    imageXiaView = null;
  }
}
