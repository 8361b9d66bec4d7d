/*
 * Connects ImageListActivity's annotated view fields and its onViewClicked handler to the views
 * found under a source view. The constructor looks up each required id and casts it to the field's
 * type. For the eight clickable ids it also installs a listener that forwards to onViewClicked,
 * and it keeps each of those views so the listener can be removed later. unbind nulls every target
 * field and detaches the listeners; it works once, and a second call throws.
 */
package com.ft.asks.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ft.asks.R;
import com.ft.common.pictureviewer.PhotoViewPager;

public class ImageListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ImageListActivity target;

  /**
   * Each clickable view is kept here solely so unbind can remove its click listener.
   */
  private View imageBalckBoundView;

  private View imageShreBoundView;

  private View linEditBoundView;

  private View linCommentBoundView;

  private View linColectBoundView;

  private View linShareBoundView;

  private View imageDownloadBoundView;

  private View linDownloadBoundView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set; onCreate
   * calls setContentView before binding.
   */
  public ImageListActivity_ViewBinding(ImageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a description naming the field, and for clickable views the method too, for
   * use in the error raised when a required view is missing. Clickable ids are fetched untyped
   * first so the same view can be both cast into its field and given a listener.
   */
  public ImageListActivity_ViewBinding(final ImageListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_balck, "field 'imageBalck' and method 'onViewClicked'");
    target.imageBalck = Utils.castView(view, R.id.image_balck, "field 'imageBalck'", ImageView.class);
    imageBalckBoundView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_shre, "field 'imageShre' and method 'onViewClicked'");
    target.imageShre = Utils.castView(view, R.id.image_shre, "field 'imageShre'", ImageView.class);
    imageShreBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are only assigned to their fields.
    target.rContent = Utils.findRequiredViewAsType(source, R.id.r_content, "field 'rContent'", RelativeLayout.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", PhotoViewPager.class);
    target.relaBootm = Utils.findRequiredViewAsType(source, R.id.rela_bootm, "field 'relaBootm'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_edit, "field 'linEdit' and method 'onViewClicked'");
    target.linEdit = Utils.castView(view, R.id.lin_edit, "field 'linEdit'", LinearLayout.class);
    linEditBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_comment, "field 'linComment' and method 'onViewClicked'");
    target.linComment = Utils.castView(view, R.id.lin_comment, "field 'linComment'", LinearLayout.class);
    linCommentBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_colect, "field 'linColect' and method 'onViewClicked'");
    target.linColect = Utils.castView(view, R.id.lin_colect, "field 'linColect'", LinearLayout.class);
    linColectBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_share, "field 'linShare' and method 'onViewClicked'");
    target.linShare = Utils.castView(view, R.id.lin_share, "field 'linShare'", LinearLayout.class);
    linShareBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relaBottom2 = Utils.findRequiredViewAsType(source, R.id.rela_bottom2, "field 'relaBottom2'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.imageCollect = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'imageCollect'", ImageView.class);
    // The download icon and the download row both forward to onViewClicked, where they share one
    // branch.
    view = Utils.findRequiredView(source, R.id.image_download, "field 'imageDownload' and method 'onViewClicked'");
    target.imageDownload = Utils.castView(view, R.id.image_download, "field 'imageDownload'", ImageView.class);
    imageDownloadBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_download, "field 'linDownload' and method 'onViewClicked'");
    target.linDownload = Utils.castView(view, R.id.lin_download, "field 'linDownload'", LinearLayout.class);
    linDownloadBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
  }

  /**
   * Clears the target reference first, so a second call fails fast instead of touching views
   * again.
   */
  @Override
  public void unbind() {
    ImageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views after unbinding.
    target.tvTitle = null;
    target.imageBalck = null;
    target.imageShre = null;
    target.rContent = null;
    target.linTop = null;
    target.viewpager = null;
    target.relaBootm = null;
    target.linEdit = null;
    target.linComment = null;
    target.linColect = null;
    target.linShare = null;
    target.relaBottom2 = null;
    target.tvNum = null;
    target.imageCollect = null;
    target.imageDownload = null;
    target.linDownload = null;
    target.tvCollect = null;

    // Listeners are removed before each reference is dropped, so the views can no longer call back
    // into the activity.
    imageBalckBoundView.setOnClickListener(null);
    imageBalckBoundView = null;
    imageShreBoundView.setOnClickListener(null);
    imageShreBoundView = null;
    linEditBoundView.setOnClickListener(null);
    linEditBoundView = null;
    linCommentBoundView.setOnClickListener(null);
    linCommentBoundView = null;
    linColectBoundView.setOnClickListener(null);
    linColectBoundView = null;
    linShareBoundView.setOnClickListener(null);
    linShareBoundView = null;
    imageDownloadBoundView.setOnClickListener(null);
    imageDownloadBoundView = null;
    linDownloadBoundView.setOnClickListener(null);
    linDownloadBoundView = null;
  }
}
