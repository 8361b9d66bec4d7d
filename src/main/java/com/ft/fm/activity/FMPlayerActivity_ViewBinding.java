/*
 * Looks up FMPlayerActivity's views by id under a source view and stores them in the activity's
 * fields, checking each one's type. Six image controls also get debounced click listeners that all
 * forward to the activity's single onViewClicked, so that method must tell the views apart by the
 * view passed in. unbind reverses this by nulling every field and detaching those six listeners,
 * and it may run only once per binding.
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

import com.ft.common.weidght.CommonLastPlayTimeView;
import com.ft.fm.R;
import com.ft.funcmp3.Mp3View;
import com.ft.funcmp3.ThumbSeekBar;

public class FMPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null and treats that null as the sign that the
   * bindings are already cleared.
   */
  private FMPlayerActivity target;

  /**
   * Each of these six fields keeps a clickable view so unbind can remove the listener set on it.
   * The activity's own fields are nulled separately.
   */
  private View imageBalckView;

  private View imageShreView;

  private View imageShangView;

  private View imageBofangView;

  private View imageXiaView;

  private View imageGedanView;

  /**
   * Binds against the window's decor view, so the activity must already have set its content view.
   * Otherwise the required lookups below find nothing and fail.
   */
  public FMPlayerActivity_ViewBinding(FMPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FMPlayerActivity_ViewBinding(final FMPlayerActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description goes into the error raised when the id is missing, or at castView
    // when the view is not an ImageView. A layout change therefore fails here at bind time rather
    // than later.
    view = Utils.findRequiredView(source, R.id.image_balck, "field 'imageBalck' and method 'onViewClicked'");
    target.imageBalck = Utils.castView(view, R.id.image_balck, "field 'imageBalck'", ImageView.class);
    imageBalckView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_shre, "field 'imageShre' and method 'onViewClicked'");
    target.imageShre = Utils.castView(view, R.id.image_shre, "field 'imageShre'", ImageView.class);
    imageShreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_shang, "field 'imageShang' and method 'onViewClicked'");
    target.imageShang = Utils.castView(view, R.id.image_shang, "field 'imageShang'", ImageView.class);
    imageShangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_bofang, "field 'imageBofang' and method 'onViewClicked'");
    target.imageBofang = Utils.castView(view, R.id.image_bofang, "field 'imageBofang'", ImageView.class);
    imageBofangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_xia, "field 'imageXia' and method 'onViewClicked'");
    target.imageXia = Utils.castView(view, R.id.image_xia, "field 'imageXia'", ImageView.class);
    imageXiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_gedan, "field 'imageGedan' and method 'onViewClicked'");
    target.imageGedan = Utils.castView(view, R.id.image_gedan, "field 'imageGedan'", ImageView.class);
    imageGedanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without listeners, but each must still exist in the layout
    // with the stated type.
    target.imgMusicbg = Utils.findRequiredViewAsType(source, R.id.img_music_bg, "field 'imgMusicbg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.rela_content = Utils.findRequiredViewAsType(source, R.id.rela_content, "field 'rela_content'", RelativeLayout.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", ThumbSeekBar.class);
    target.linLrc = Utils.findRequiredViewAsType(source, R.id.lin_lrc, "field 'linLrc'", LinearLayout.class);
    target.tvNameLrc = Utils.findRequiredViewAsType(source, R.id.tv_name_lrc, "field 'tvNameLrc'", TextView.class);
    target.mp3view = Utils.findRequiredViewAsType(source, R.id.mp3view, "field 'mp3view'", Mp3View.class);
    target.lin_name = Utils.findRequiredViewAsType(source, R.id.lin_name, "field 'lin_name'", LinearLayout.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    // Kept as a plain View, so no type check is made.
    target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    target.lasttimeview = Utils.findRequiredViewAsType(source, R.id.lasttimeview, "field 'lasttimeview'", CommonLastPlayTimeView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    target.reOthercontrol = Utils.findRequiredViewAsType(source, R.id.re_othercontrol, "field 'reOthercontrol'", LinearLayout.class);
    target.tvSeekLoading = Utils.findRequiredViewAsType(source, R.id.tv_seek_loading, "field 'tvSeekLoading'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.ivUp15s = Utils.findRequiredViewAsType(source, R.id.iv_up15s, "field 'ivUp15s'", ImageView.class);
    target.ivDown15s = Utils.findRequiredViewAsType(source, R.id.iv_down15s, "field 'ivDown15s'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below can still reach
    // the activity.
    FMPlayerActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBalck = null;
    target.imageShre = null;
    target.imageShang = null;
    target.imageBofang = null;
    target.imageXia = null;
    target.imageGedan = null;
    target.imgMusicbg = null;
    target.tvName = null;
    target.tvFrom = null;
    target.rela_content = null;
    target.seekbar = null;
    target.linLrc = null;
    target.tvNameLrc = null;
    target.mp3view = null;
    target.lin_name = null;
    target.imgCover = null;
    target.viewBottom = null;
    target.lasttimeview = null;
    target.ivLike = null;
    target.ivDownload = null;
    target.reOthercontrol = null;
    target.tvSeekLoading = null;
    target.tvSpeed = null;
    target.ivUp15s = null;
    target.ivDown15s = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners, which in turn hold the activity.
    imageBalckView.setOnClickListener(null);
    imageBalckView = null;
    imageShreView.setOnClickListener(null);
    imageShreView = null;
    imageShangView.setOnClickListener(null);
    imageShangView = null;
    imageBofangView.setOnClickListener(null);
    imageBofangView = null;
    imageXiaView.setOnClickListener(null);
    imageXiaView = null;
    imageGedanView.setOnClickListener(null);
    imageGedanView = null;
  }
}
