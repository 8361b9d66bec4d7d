/*
 * Looks up each view the course detail screen uses under one root view and stores it in the
 * matching field of the target activity, failing at once if an id is missing or has the wrong
 * type. The up and next image and text controls also get a debounced click listener that forwards
 * to the activity's onViewClicked, and their views are kept in this object's own fields. unbind
 * reverses the work by clearing the activity fields and removing those listeners. It may run only
 * once, because the first call sets target to null and a second call then throws.
 */
package com.ft.course.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.common.detail.weight.ChoicenessMessageView;
import com.ft.common.web.CommonWebView;
import com.ft.common.weidght.CommonLastPlayTimeView;
import com.ft.common.weidght.ptr.BPRefreshLayout;
import com.ft.course.R;
import com.ft.course.view.CourseJYZlView;
import com.ft.course.view.CourseVideoReBackView;
import com.ft.funcmp3.ThumbSeekBar;
import com.ft.video.AliYunVodPlayerSingleView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements the ButterKnife Unbinder so the owner can keep this object and call unbind when its
 * views are no longer needed. Each instance is tied to the single activity passed to its
 * constructor.
 */
public class CurriculumSystemDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. A null value marks the binding as already cleared, and unbind checks
   * for that.
   */
  private CurriculumSystemDetailActivity target;

  /**
   * These references are kept apart from the activity fields because unbind nulls the activity
   * fields first and still needs these views to detach their listeners.
   */
  private View ivUpClickView;
  private View ivNextClickView;
  private View tvUpClickView;
  private View tvNextClickView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up in the whole window
   * hierarchy. The activity must already have its window and content set, or the lookups below
   * will not find their views.
   */
  public CurriculumSystemDetailActivity_ViewBinding(CurriculumSystemDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups happen here, in a fixed order. Each findRequired call throws an
   * IllegalStateException that names the quoted field if the id is absent under source. The AsType
   * and castView variants also throw when the found view is not of the requested class, so a
   * layout change surfaces at bind time rather than as a later null or cast error.
   */
  public CurriculumSystemDetailActivity_ViewBinding(final CurriculumSystemDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each of the four click-bound controls, so the single view found for an id both
    // fills the typed field and receives the listener.
    View view;
    target.imgMusicBg = Utils.findRequiredViewAsType(source, R.id.img_music_bg, "field 'imgMusicBg'", ImageView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
    target.imgMusic = Utils.findRequiredViewAsType(source, R.id.img_music, "field 'imgMusic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", ThumbSeekBar.class);
    target.ivUp15s = Utils.findRequiredViewAsType(source, R.id.iv_up15s, "field 'ivUp15s'", ImageView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.imageState = Utils.findRequiredViewAsType(source, R.id.image_state, "field 'imageState'", ImageView.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    target.ivDown15s = Utils.findRequiredViewAsType(source, R.id.iv_down15s, "field 'ivDown15s'", ImageView.class);
    target.relaBottom = Utils.findRequiredViewAsType(source, R.id.rela_bottom, "field 'relaBottom'", RelativeLayout.class);
    target.recyAttachlist = Utils.findRequiredViewAsType(source, R.id.recy_attachlist, "field 'recyAttachlist'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // These fields are declared as plain View, so no cast is needed and any view type with this id
    // is accepted.
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
    target.reVbt = Utils.findRequiredViewAsType(source, R.id.re_vbt, "field 'reVbt'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.reBack = Utils.findRequiredViewAsType(source, R.id.re_back, "field 'reBack'", RelativeLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.reRight = Utils.findRequiredViewAsType(source, R.id.re_right, "field 'reRight'", RelativeLayout.class);
    target.viewFmplayer = Utils.findRequiredView(source, R.id.view_fmplayer, "field 'viewFmplayer'");
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", AliYunVodPlayerSingleView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.linVideo = Utils.findRequiredView(source, R.id.lin_video, "field 'linVideo'");
    target.reTitleVideo = Utils.findRequiredViewAsType(source, R.id.re_title_video, "field 'reTitleVideo'", RelativeLayout.class);
    target.reTitleAudio = Utils.findRequiredViewAsType(source, R.id.re_title_audio, "field 'reTitleAudio'", RelativeLayout.class);
    target.tvAudio = Utils.findRequiredViewAsType(source, R.id.tv_audio, "field 'tvAudio'", TextView.class);
    target.linAudio = Utils.findRequiredView(source, R.id.lin_audio, "field 'linAudio'");
    target.viewVideo = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'viewVideo'", RelativeLayout.class);
    target.ivVideoState = Utils.findRequiredViewAsType(source, R.id.iv_video_state, "field 'ivVideoState'", ImageView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.v_toolbar_small_mask = Utils.findRequiredViewAsType(source, R.id.v_toolbar_small_mask, "field 'v_toolbar_small_mask'", RelativeLayout.class);
    target.home_tb_search_bg = Utils.findRequiredView(source, R.id.home_tb_search_bg, "field 'home_tb_search_bg'");
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", RelativeLayout.class);
    target.lasttimeview = Utils.findRequiredViewAsType(source, R.id.lasttimeview, "field 'lasttimeview'", CommonLastPlayTimeView.class);
    // The field name differs from the layout id here. The error text names the field, so a missing
    // tv_hzd id is reported as 'webviewHzd'.
    target.webviewHzd = Utils.findRequiredViewAsType(source, R.id.tv_hzd, "field 'webviewHzd'", CommonWebView.class);
    target.rlHuazhongdian = Utils.findRequiredViewAsType(source, R.id.rl_huazhongdian, "field 'rlHuazhongdian'", RelativeLayout.class);
    target.rebackView = Utils.findRequiredViewAsType(source, R.id.rebackView, "field 'rebackView'", CourseVideoReBackView.class);
    target.coursejyzl = Utils.findRequiredViewAsType(source, R.id.coursejyzl, "field 'coursejyzl'", CourseJYZlView.class);
    target.iv_big = Utils.findRequiredViewAsType(source, R.id.iv_big, "field 'iv_big'", ImageView.class);
    target.messageview = Utils.findRequiredViewAsType(source, R.id.messageview, "field 'messageview'", ChoicenessMessageView.class);
    // The description names both the field and the click method, so a missing iv_up reports that
    // both depend on it.
    view = Utils.findRequiredView(source, R.id.iv_up, "field 'ivUp' and method 'onViewClicked'");
    target.ivUp = Utils.castView(view, R.id.iv_up, "field 'ivUp'", ImageView.class);
    ivUpClickView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a fast double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four controls share this one handler, so the activity has to tell them apart by
        // clickedView's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNextClickView = view;
    // Same wiring as for iv_up: the listener forwards the clicked view unchanged to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onViewClicked'");
    target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
    tvUpClickView = view;
    // The text version of the up control shares the handler with the image version, so tapping
    // either runs the same onViewClicked path and is told apart only by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The lookups after the click bindings follow the same rule: each id must exist in the layout
    // or construction fails.
    target.rlTextExchange = Utils.findRequiredViewAsType(source, R.id.rl_text_exchange, "field 'rlTextExchange'", RelativeLayout.class);
    target.rl_learn_thinks = Utils.findRequiredViewAsType(source, R.id.rl_learn_thinks, "field 'rl_learn_thinks'", RelativeLayout.class);
    target.rel_learn_test = Utils.findRequiredViewAsType(source, R.id.rel_learn_test, "field 'rel_learn_test'", RelativeLayout.class);
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", BPRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the rest of the method still
    // reaches the activity.
    CurriculumSystemDetailActivity target = this.target;
    // Guards against a second unbind. Without it, the listener removal below would run on views
    // that were already nulled and fail with a less clear error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views, so code that runs
    // after unbind sees null instead of a detached view.
    target.imgMusicBg = null;
    target.imgCover = null;
    target.imgMusic = null;
    target.tvName = null;
    target.seekbar = null;
    target.ivUp15s = null;
    target.tvSpeed = null;
    target.imageState = null;
    target.ivDownload = null;
    target.ivDown15s = null;
    target.relaBottom = null;
    target.recyAttachlist = null;
    target.scrollView = null;
    target.vBt = null;
    target.vBt1 = null;
    target.reVbt = null;
    target.tvTitle = null;
    target.ivTitle = null;
    target.ivLeft = null;
    target.reBack = null;
    target.ivRight = null;
    target.reRight = null;
    target.viewFmplayer = null;
    target.videoView = null;
    target.tvVideo = null;
    target.linVideo = null;
    target.reTitleVideo = null;
    target.reTitleAudio = null;
    target.tvAudio = null;
    target.linAudio = null;
    target.viewVideo = null;
    target.ivVideoState = null;
    target.appbar = null;
    target.v_toolbar_small_mask = null;
    target.home_tb_search_bg = null;
    target.framelayout = null;
    target.lasttimeview = null;
    target.webviewHzd = null;
    target.rlHuazhongdian = null;
    target.rebackView = null;
    target.coursejyzl = null;
    target.iv_big = null;
    target.messageview = null;
    target.ivUp = null;
    target.ivNext = null;
    target.tvUp = null;
    target.tvNext = null;
    target.rlTextExchange = null;
    target.rl_learn_thinks = null;
    target.rel_learn_test = null;
    target.tv_left = null;
    target.tv_right = null;
    target.refreshlayout = null;

    // Removing the listener matters because each anonymous listener holds the target activity. The
    // order is fixed: detach first, then drop the stored view, since the view reference is needed
    // for the detach.
    ivUpClickView.setOnClickListener(null);
    ivUpClickView = null;
    ivNextClickView.setOnClickListener(null);
    ivNextClickView = null;
    tvUpClickView.setOnClickListener(null);
    tvUpClickView = null;
    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;
  }
}
