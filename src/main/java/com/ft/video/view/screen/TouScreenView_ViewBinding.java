/*
 * Connects each view field of TouScreenView to the view with the matching id inside a source view,
 * and clears those fields again on unbind. The constructor fills the fields from a fixed list, and
 * unbind nulls the same list and drops the target, so a second unbind throws. Binding only works
 * after the layout holding these ids is in the source, which is why TouScreenView.init inflates
 * before it calls ButterKnife.bind.
 */
package com.ft.video.view.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ft.video.R;

public class TouScreenView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as cleared, and unbind checks for that
   * before doing anything.
   */
  private TouScreenView target;

  /**
   * Uses the target as the view to search, which is what binding a View to itself needs when its
   * layout was inflated into it.
   */
  public TouScreenView_ViewBinding(TouScreenView target) {
    this(target, target);
  }

  /**
   * The source is searched by id and the target receives the results; the two differ only when
   * fields are bound from some other view.
   */
  public TouScreenView_ViewBinding(TouScreenView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field from the description
    // string, when the id is missing from the source or the view is not of the requested class. A
    // layout that lacks any of these 30 ids therefore fails at construction and not later through
    // a null field.
    target.alivcTitleBack = Utils.findRequiredViewAsType(source, R.id.alivc_title_back, "field 'alivcTitleBack'", ImageView.class);
    target.alivcTitleTitle = Utils.findRequiredViewAsType(source, R.id.alivc_title_title, "field 'alivcTitleTitle'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", LinearLayout.class);
    target.tvAgain = Utils.findRequiredViewAsType(source, R.id.tv_again, "field 'tvAgain'", TextView.class);
    target.tvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tvOut'", TextView.class);
    target.tvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    target.linEnter = Utils.findRequiredViewAsType(source, R.id.lin_enter, "field 'linEnter'", LinearLayout.class);
    target.relaSharpness = Utils.findRequiredViewAsType(source, R.id.rela_sharpness, "field 'relaSharpness'", RelativeLayout.class);
    target.linLarge = Utils.findRequiredViewAsType(source, R.id.lin_large, "field 'linLarge'", LinearLayout.class);
    target.alivcInfoLargeSeekbar = Utils.findRequiredViewAsType(source, R.id.alivc_info_large_seekbar, "field 'alivcInfoLargeSeekbar'", SeekBar.class);
    target.alivcPlayerStateLarge = Utils.findRequiredViewAsType(source, R.id.alivc_player_state_large, "field 'alivcPlayerStateLarge'", ImageView.class);
    target.alivcInfoLargePosition = Utils.findRequiredViewAsType(source, R.id.alivc_info_large_position, "field 'alivcInfoLargePosition'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.alivcInfoLargeDuration = Utils.findRequiredViewAsType(source, R.id.alivc_info_large_duration, "field 'alivcInfoLargeDuration'", TextView.class);
    target.alivcInfoLargeBar = Utils.findRequiredViewAsType(source, R.id.alivc_info_large_bar, "field 'alivcInfoLargeBar'", RelativeLayout.class);
    target.tvAgainSmall = Utils.findRequiredViewAsType(source, R.id.tv_again_small, "field 'tvAgainSmall'", TextView.class);
    target.tvOutSmall = Utils.findRequiredViewAsType(source, R.id.tv_out_small, "field 'tvOutSmall'", TextView.class);
    target.tvExchangeSmall = Utils.findRequiredViewAsType(source, R.id.tv_exchange_small, "field 'tvExchangeSmall'", TextView.class);
    target.linEnterSmall = Utils.findRequiredViewAsType(source, R.id.lin_enter_small, "field 'linEnterSmall'", LinearLayout.class);
    target.relaSharpnessSmall = Utils.findRequiredViewAsType(source, R.id.rela_sharpness_small, "field 'relaSharpnessSmall'", RelativeLayout.class);
    target.linSmall = Utils.findRequiredViewAsType(source, R.id.lin_small, "field 'linSmall'", LinearLayout.class);
    target.alivcPlayerStateSmall = Utils.findRequiredViewAsType(source, R.id.alivc_player_state_small, "field 'alivcPlayerStateSmall'", ImageView.class);
    target.alivcInfoSmallPosition = Utils.findRequiredViewAsType(source, R.id.alivc_info_small_position, "field 'alivcInfoSmallPosition'", TextView.class);
    target.alivcInfoSmallSeekbar = Utils.findRequiredViewAsType(source, R.id.alivc_info_small_seekbar, "field 'alivcInfoSmallSeekbar'", SeekBar.class);
    target.alivcInfoSmallDuration = Utils.findRequiredViewAsType(source, R.id.alivc_info_small_duration, "field 'alivcInfoSmallDuration'", TextView.class);
    target.alivcScreenModeSmall = Utils.findRequiredViewAsType(source, R.id.alivc_screen_mode_small, "field 'alivcScreenModeSmall'", ImageView.class);
    target.alivcInfoSmallBar = Utils.findRequiredViewAsType(source, R.id.alivc_info_small_bar, "field 'alivcInfoSmallBar'", RelativeLayout.class);
    target.linItem = Utils.findRequiredViewAsType(source, R.id.lin_item, "field 'linItem'", RelativeLayout.class);
    target.tvTpQuality = Utils.findRequiredViewAsType(source, R.id.tv_tp_quality, "field 'tvTpQuality'", TextView.class);
    target.tvTpQualitySmall = Utils.findRequiredViewAsType(source, R.id.tv_tp_quality_small, "field 'tvTpQualitySmall'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local before the field is cleared, so the nulling below still has a
    // reference.
    TouScreenView target = this.target;
    // A second unbind fails loudly here and does not silently repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field references are cleared. Any later TouScreenView call that reads them, such as
    // setmVideoPosition, ends in a NullPointerException.
    target.alivcTitleBack = null;
    target.alivcTitleTitle = null;
    target.titlebar = null;
    target.tvAgain = null;
    target.tvOut = null;
    target.tvExchange = null;
    target.linEnter = null;
    target.relaSharpness = null;
    target.linLarge = null;
    target.alivcInfoLargeSeekbar = null;
    target.alivcPlayerStateLarge = null;
    target.alivcInfoLargePosition = null;
    target.tvLine = null;
    target.alivcInfoLargeDuration = null;
    target.alivcInfoLargeBar = null;
    target.tvAgainSmall = null;
    target.tvOutSmall = null;
    target.tvExchangeSmall = null;
    target.linEnterSmall = null;
    target.relaSharpnessSmall = null;
    target.linSmall = null;
    target.alivcPlayerStateSmall = null;
    target.alivcInfoSmallPosition = null;
    target.alivcInfoSmallSeekbar = null;
    target.alivcInfoSmallDuration = null;
    target.alivcScreenModeSmall = null;
    target.alivcInfoSmallBar = null;
    target.linItem = null;
    target.tvTpQuality = null;
    target.tvTpQualitySmall = null;
  }
}
