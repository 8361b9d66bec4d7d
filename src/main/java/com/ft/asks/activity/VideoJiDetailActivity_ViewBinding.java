/*
 * Binds a VideoJiDetailActivity's player, text, tab, pager and bottom bar views to its fields, and
 * gives only the lin_edit view a click listener. Views are looked up under a root view, checked
 * against each field's class and assigned straight into the activity. The lin_edit view is also
 * kept here so unbind can remove its listener after it clears the activity's fields.
 */
package com.ft.asks.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.asks.R;
import com.ft.common.weidght.indicator.BpTabIndicator;
import com.ft.video.AliYunVodPlayerSingleView;

public class VideoJiDetailActivity_ViewBinding implements Unbinder {
  private VideoJiDetailActivity target;

  /**
   * The only view given a listener here, kept so unbind can detach it.
   */
  private View linEditClickView;

  public VideoJiDetailActivity_ViewBinding(VideoJiDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public VideoJiDetailActivity_ViewBinding(final VideoJiDetailActivity target, View source) {
    this.target = target;

    View view;
    // vBt and vBt1 stay typed as plain View; the lookups that follow also check the class and
    // throw if the layout holds another type.
    target.vBt = Utils.findRequiredView(source, R.id.v_bt, "field 'vBt'");
    target.vBt1 = Utils.findRequiredView(source, R.id.v_bt1, "field 'vBt1'");
    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", AliYunVodPlayerSingleView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvInfoCurriculum = Utils.findRequiredViewAsType(source, R.id.tv_info_curriculum, "field 'tvInfoCurriculum'", TextView.class);
    target.tvShoworhide = Utils.findRequiredViewAsType(source, R.id.tv_showorhide, "field 'tvShoworhide'", TextView.class);
    target.imgShoworhide = Utils.findRequiredViewAsType(source, R.id.img_showorhide, "field 'imgShoworhide'", ImageView.class);
    target.linShoworhide = Utils.findRequiredViewAsType(source, R.id.lin_showorhide, "field 'linShoworhide'", LinearLayout.class);
    target.reInfoContent = Utils.findRequiredViewAsType(source, R.id.re_info_content, "field 'reInfoContent'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", BpTabIndicator.class);
    // The field is named ViewPager, the same as its type, and is bound to the view with id
    // ViewPager.
    target.ViewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'ViewPager'", ViewPager.class);
    target.relaBootm = Utils.findRequiredViewAsType(source, R.id.rela_bootm, "field 'relaBootm'", RelativeLayout.class);
    // If lin_edit is missing, binding throws here and the fields after it are left unset.
    view = Utils.findRequiredView(source, R.id.lin_edit, "field 'linEdit' and method 'onViewClicked'");
    target.linEdit = Utils.castView(view, R.id.lin_edit, "field 'linEdit'", LinearLayout.class);
    linEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no argument, so the clicked view is not passed on; lin_edit is its
        // only source here.
        target.onViewClicked();
      }
    });
    // linDownload, linShare and linColect are bound but get no listener here, so their clicks must
    // be handled elsewhere.
    target.linDownload = Utils.findRequiredViewAsType(source, R.id.lin_download, "field 'linDownload'", LinearLayout.class);
    target.linShare = Utils.findRequiredViewAsType(source, R.id.lin_share, "field 'linShare'", LinearLayout.class);
    target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
    target.imageCollect = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'imageCollect'", ImageView.class);
    target.linColect = Utils.findRequiredViewAsType(source, R.id.lin_colect, "field 'linColect'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoJiDetailActivity target = this.target;
    // A second unbind fails here rather than working on views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is nulled so the activity stops referring to the views.
    target.vBt = null;
    target.vBt1 = null;
    target.videoview = null;
    target.tvTitle = null;
    target.tvInfoCurriculum = null;
    target.tvShoworhide = null;
    target.imgShoworhide = null;
    target.linShoworhide = null;
    target.reInfoContent = null;
    target.tabLayout = null;
    target.ViewPager = null;
    target.relaBootm = null;
    target.linEdit = null;
    target.linDownload = null;
    target.linShare = null;
    target.imgDownload = null;
    target.imageCollect = null;
    target.linColect = null;

    // The listener captures target, so it is removed to keep a view that outlives the bindings
    // from reaching the activity.
    linEditClickView.setOnClickListener(null);
    linEditClickView = null;
  }
}
